/*
 * Dagger members injector for VideoActivity: create stores a presenter provider and an adapter
 * provider, and injectMembers fills the activity from them. The presenter goes through
 * BaseBarActivity_MembersInjector, and the adapter is written straight into the public mAdapter
 * field, which is why that field cannot be private.
 */
package com.lormetra.smallart.ui.activity.video;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.VideoListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<VideoListPresenter> mPresenterProvider;

  private final Provider<VideoListAdapter> mAdapterProvider;

  public VideoActivity_MembersInjector(Provider<VideoListPresenter> mPresenterProvider,
      Provider<VideoListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<VideoListPresenter> mPresenterProvider,
      Provider<VideoListAdapter> mAdapterProvider) {
    return new VideoActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each call asks the provider again, so any scoping of the adapter is up to the provider
    // passed to create.
    instance.mAdapter = mAdapterProvider.get();
  }
}
