/*
 * Fills the injected fields of a HomeFragment for Dagger: the presenter through the base
 * fragment's injector and the three adapters straight from their providers. It keeps one provider
 * per field and reads them on every injectMembers call.
 */
package com.lormetra.smallart.ui.fragment.home;

import com.lormetra.smallart.base.BaseFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.ActivityAdapter;
import com.lormetra.smallart.ui.adapter.FooterListAdapter;
import com.lormetra.smallart.ui.adapter.HomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<HomeAdapter> mAdapterProvider;

  private final Provider<FooterListAdapter> mFooterAdapterProvider;

  private final Provider<ActivityAdapter> mActivityAdapterProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider,
      Provider<HomeAdapter> mAdapterProvider,
      Provider<FooterListAdapter> mFooterAdapterProvider,
      Provider<ActivityAdapter> mActivityAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mFooterAdapterProvider = mFooterAdapterProvider;
    this.mActivityAdapterProvider = mActivityAdapterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<HomeAdapter> mAdapterProvider,
      Provider<FooterListAdapter> mFooterAdapterProvider,
      Provider<ActivityAdapter> mActivityAdapterProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, mAdapterProvider, mFooterAdapterProvider, mActivityAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseFragment, so it is set through that class's injector.
    // Each adapter is then taken with get(), and the provider's scoping decides whether the same
    // instance is reused.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
    instance.mFooterAdapter = mFooterAdapterProvider.get();
    instance.mActivityAdapter = mActivityAdapterProvider.get();
  }
}
