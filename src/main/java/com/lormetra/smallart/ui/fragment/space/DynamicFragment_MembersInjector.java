/*
 * Fills a DynamicFragment's injected members: the presenter goes through the base fragment's
 * injector, and mAdapter comes straight from its provider. Each injectMembers call asks each
 * provider for an instance. Whether fragments share an adapter or presenter therefore depends on
 * how those providers are scoped.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.DynamicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicPresenter> mPresenterProvider;

  private final Provider<DynamicAdapter> mAdapterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicPresenter> mPresenterProvider,
      Provider<DynamicAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicPresenter> mPresenterProvider, Provider<DynamicAdapter> mAdapterProvider) {
    return new DynamicFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // mAdapter is public, which lets it be assigned directly from here.
    instance.mAdapter = mAdapterProvider.get();
  }
}
