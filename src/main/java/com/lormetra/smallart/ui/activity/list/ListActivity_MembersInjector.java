/*
 * Fills a ListActivity's injected fields from two providers. The presenter is set through the base
 * activity's injector, and the adapter is assigned directly to the public field.
 */
package com.lormetra.smallart.ui.activity.list;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.ListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListActivity_MembersInjector implements MembersInjector<ListActivity> {
  private final Provider<ListPresenter> mPresenterProvider;

  private final Provider<ListAdapter> mAdapterProvider;

  public ListActivity_MembersInjector(
      Provider<ListPresenter> mPresenterProvider, Provider<ListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ListActivity> create(
      Provider<ListPresenter> mPresenterProvider, Provider<ListAdapter> mAdapterProvider) {
    return new ListActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ListActivity instance) {
    // A null target fails at once instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection takes a fresh value from the provider. Whether it is a shared instance
    // depends on how the provider is scoped.
    instance.mAdapter = mAdapterProvider.get();
  }
}
