/*
 * Fills ServiceSelectActivity's injected members. After rejecting a null instance, it has the
 * BaseBarActivity injector set the presenter, then assigns the title adapter from its own
 * provider. Both providers are fixed at construction, and create is a static shorthand for the
 * constructor.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.ServiceTitlePageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceSelectActivity_MembersInjector implements MembersInjector<ServiceSelectActivity> {
  private final Provider<ServiceSelectPresenter> mPresenterProvider;

  private final Provider<ServiceTitlePageAdapter> mPageAdapterProvider;

  public ServiceSelectActivity_MembersInjector(Provider<ServiceSelectPresenter> mPresenterProvider,
      Provider<ServiceTitlePageAdapter> mPageAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPageAdapterProvider = mPageAdapterProvider;
  }

  public static MembersInjector<ServiceSelectActivity> create(
      Provider<ServiceSelectPresenter> mPresenterProvider,
      Provider<ServiceTitlePageAdapter> mPageAdapterProvider) {
    return new ServiceSelectActivity_MembersInjector(mPresenterProvider, mPageAdapterProvider);
  }

  @Override
  public void injectMembers(ServiceSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // get() is called on each injection, so whether activities share one adapter depends on the
    // provider's scope.
    instance.mPageAdapter = mPageAdapterProvider.get();
  }
}
