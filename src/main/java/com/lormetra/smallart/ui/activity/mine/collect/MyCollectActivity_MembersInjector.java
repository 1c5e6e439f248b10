/*
 * Fills a MyCollectActivity with its dependencies: the presenter through the base activity's
 * injector, then the adapter from its provider. A null instance is rejected with a
 * NullPointerException before anything is written.
 */
package com.lormetra.smallart.ui.activity.mine.collect;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.CollectAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectActivity_MembersInjector implements MembersInjector<MyCollectActivity> {
  private final Provider<MyCollectPresenter> mPresenterProvider;

  private final Provider<CollectAdapter> mAdapterProvider;

  public MyCollectActivity_MembersInjector(Provider<MyCollectPresenter> mPresenterProvider,
      Provider<CollectAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MyCollectActivity> create(
      Provider<MyCollectPresenter> mPresenterProvider, Provider<CollectAdapter> mAdapterProvider) {
    return new MyCollectActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MyCollectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Takes a value from the provider on each injection; whether it is a new adapter depends on
    // how that provider is bound.
    instance.mAdapter = mAdapterProvider.get();
  }
}
