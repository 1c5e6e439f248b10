package com.lormetra.smallart.ui.fragment.channel;

import com.lormetra.smallart.base.BaseFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.BannerAdapter;
import com.lormetra.smallart.ui.adapter.ChannelLabelAdapter;
import com.lormetra.smallart.ui.adapter.VideoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ChannelFragment. It first sets the presenter through the base
 * fragment's injector and then sets the three adapters, each taken from its own Provider at
 * injection time. A null fragment is rejected with NullPointerException before any field is
 * touched.
 */
public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<ChannelPresenter> mPresenterProvider;

  private final Provider<ChannelLabelAdapter> mLabelAdapterProvider;

  private final Provider<VideoAdapter> mVideoAdapterProvider;

  private final Provider<BannerAdapter> mBannerAdapterProvider;

  public ChannelFragment_MembersInjector(Provider<ChannelPresenter> mPresenterProvider,
      Provider<ChannelLabelAdapter> mLabelAdapterProvider,
      Provider<VideoAdapter> mVideoAdapterProvider,
      Provider<BannerAdapter> mBannerAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLabelAdapterProvider = mLabelAdapterProvider;
    this.mVideoAdapterProvider = mVideoAdapterProvider;
    this.mBannerAdapterProvider = mBannerAdapterProvider;
  }

  public static MembersInjector<ChannelFragment> create(
      Provider<ChannelPresenter> mPresenterProvider,
      Provider<ChannelLabelAdapter> mLabelAdapterProvider,
      Provider<VideoAdapter> mVideoAdapterProvider,
      Provider<BannerAdapter> mBannerAdapterProvider) {
    return new ChannelFragment_MembersInjector(mPresenterProvider, mLabelAdapterProvider, mVideoAdapterProvider, mBannerAdapterProvider);
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapters; each adapter field gets whatever instance its
    // provider returns on this call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mLabelAdapter = mLabelAdapterProvider.get();
    instance.mVideoAdapter = mVideoAdapterProvider.get();
    instance.mBannerAdapter = mBannerAdapterProvider.get();
  }
}
