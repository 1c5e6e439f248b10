/*
 * Injects MyServiceActivity. After rejecting a null instance, it hands the presenter provider to
 * the base-class injector and takes one adapter from the adapter provider on each call.
 */
package com.lormetra.smallart.ui.activity.mine.service;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.ServiceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter and adapter fields of MyServiceActivity from their providers.
 */
public final class MyServiceActivity_MembersInjector implements MembersInjector<MyServiceActivity> {
  private final Provider<MyServicePresenter> mPresenterProvider;

  private final Provider<ServiceAdapter> mAdapterProvider;

  public MyServiceActivity_MembersInjector(
      Provider<MyServicePresenter> mPresenterProvider,
      Provider<ServiceAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MyServiceActivity> create(
      Provider<MyServicePresenter> mPresenterProvider,
      Provider<ServiceAdapter> mAdapterProvider) {
    return new MyServiceActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MyServiceActivity instance) {
    // A null instance fails at once with NullPointerException, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Assigned directly because mAdapter is a public field.
    instance.mAdapter = mAdapterProvider.get();
  }
}
