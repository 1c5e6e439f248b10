/*
 * Fills the injected fields of a SpaceActivity2 from two providers: the presenter through
 * BaseActivity's injector and the DynamicAdapter2 directly.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import com.lormetra.smallart.base.BaseActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceActivity2_MembersInjector implements MembersInjector<SpaceActivity2> {
  private final Provider<SpacePresenter2> mPresenterProvider;

  private final Provider<DynamicAdapter2> mAdapterProvider;

  public SpaceActivity2_MembersInjector(Provider<SpacePresenter2> mPresenterProvider,
      Provider<DynamicAdapter2> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SpaceActivity2> create(
      Provider<SpacePresenter2> mPresenterProvider, Provider<DynamicAdapter2> mAdapterProvider) {
    return new SpaceActivity2_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SpaceActivity2 instance) {
    // A null instance is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first through the base class's injector, then the adapter is taken
    // from its provider, once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }
}
