/*
 * Fills an OrganizationFragment's injected fields from three providers. The presenter is set
 * through BaseFragment_MembersInjector, and the video list adapter and the banner adapter are
 * assigned straight to the fragment's public fields. The constructor and create only hold the
 * providers; values are requested only when injectMembers runs.
 */
package com.lormetra.smallart.ui.fragment.organization;

import com.lormetra.smallart.base.BaseFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.BannerAdapter2;
import com.lormetra.smallart.ui.adapter.InstitutionVideoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationFragment_MembersInjector implements MembersInjector<OrganizationFragment> {
  private final Provider<OrganizationPresenter> mPresenterProvider;

  private final Provider<InstitutionVideoAdapter> mAdapterProvider;

  private final Provider<BannerAdapter2> mBannerAdapterProvider;

  public OrganizationFragment_MembersInjector(Provider<OrganizationPresenter> mPresenterProvider,
      Provider<InstitutionVideoAdapter> mAdapterProvider,
      Provider<BannerAdapter2> mBannerAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mBannerAdapterProvider = mBannerAdapterProvider;
  }

  public static MembersInjector<OrganizationFragment> create(
      Provider<OrganizationPresenter> mPresenterProvider,
      Provider<InstitutionVideoAdapter> mAdapterProvider,
      Provider<BannerAdapter2> mBannerAdapterProvider) {
    return new OrganizationFragment_MembersInjector(mPresenterProvider, mAdapterProvider, mBannerAdapterProvider);
  }

  @Override
  public void injectMembers(OrganizationFragment instance) {
    // A null fragment throws before any provider is touched, so no field is ever half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Both adapters are assigned directly, which works because the fragment declares them as
    // public fields.
    instance.mAdapter = mAdapterProvider.get();
    instance.mBannerAdapter = mBannerAdapterProvider.get();
  }
}
