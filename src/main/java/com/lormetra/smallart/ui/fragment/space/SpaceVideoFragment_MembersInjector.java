/*
 * Fills a SpaceVideoFragment's injected fields. The presenter goes in through the base fragment's
 * own injection helper, and the adapter comes straight from its provider. Each injectMembers call
 * asks the providers again, so whether instances are shared depends on how those providers were
 * built.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.SpaceVideoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceVideoFragment_MembersInjector implements MembersInjector<SpaceVideoFragment> {
  private final Provider<SpaceVideoPresenter> mPresenterProvider;

  private final Provider<SpaceVideoAdapter> mAdapterProvider;

  public SpaceVideoFragment_MembersInjector(Provider<SpaceVideoPresenter> mPresenterProvider,
      Provider<SpaceVideoAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SpaceVideoFragment> create(
      Provider<SpaceVideoPresenter> mPresenterProvider,
      Provider<SpaceVideoAdapter> mAdapterProvider) {
    return new SpaceVideoFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SpaceVideoFragment instance) {
    // A null fragment is rejected up front with an explicit message rather than failing later on a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }
}
