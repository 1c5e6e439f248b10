/*
 * Injects MyServiceDetailsActivity with its presenter and nothing else. The constructor and create
 * both only keep the provider, and each injectMembers call hands that provider to the base-class
 * injector.
 */
package com.lormetra.smallart.ui.activity.mine.service;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MyServiceDetailsActivity by delegating to the base class injector, which sets mPresenter from the
 * provider.
 */
public final class MyServiceDetailsActivity_MembersInjector implements MembersInjector<MyServiceDetailsActivity> {
  private final Provider<MyServiceDetailsPresenter> mPresenterProvider;

  public MyServiceDetailsActivity_MembersInjector(Provider<MyServiceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyServiceDetailsActivity> create(
      Provider<MyServiceDetailsPresenter> mPresenterProvider) {
    return new MyServiceDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyServiceDetailsActivity instance) {
    // A null instance fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
