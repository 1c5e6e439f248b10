/*
 * Fills the injected fields of a VideoFragment. The presenter is handed to the base lazy
 * fragment's injector together with its provider. The list adapter is taken from its own provider
 * and written straight into the fragment's field. The constructor and create only store the two
 * providers, and each injectMembers call asks the adapter provider for an instance again.
 */
package com.lormetra.smallart.ui.fragment.video;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.VideoListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  private final Provider<VideoListAdapter> mAdapterProvider;

  public VideoFragment_MembersInjector(
      Provider<VideoPresenter> mPresenterProvider,
      Provider<VideoListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<VideoPresenter> mPresenterProvider,
      Provider<VideoListAdapter> mAdapterProvider) {
    return new VideoFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // A null fragment is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }
}
