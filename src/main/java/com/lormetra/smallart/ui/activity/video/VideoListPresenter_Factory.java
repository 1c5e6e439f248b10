/*
 * Dagger factory for VideoListPresenter: create stores a members injector, and each get builds a
 * new presenter and runs that injector on it before returning it.
 */
package com.lormetra.smallart.ui.activity.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final MembersInjector<VideoListPresenter> videoListPresenterMembersInjector;

  public VideoListPresenter_Factory(
      MembersInjector<VideoListPresenter> videoListPresenterMembersInjector) {
    this.videoListPresenterMembersInjector = videoListPresenterMembersInjector;
  }

  @Override
  public VideoListPresenter get() {
    // A new instance per call means nothing is shared between activities unless a caller caches
    // the result.
    return MembersInjectors.injectMembers(
        videoListPresenterMembersInjector, new VideoListPresenter());
  }

  public static Factory<VideoListPresenter> create(
      MembersInjector<VideoListPresenter> videoListPresenterMembersInjector) {
    return new VideoListPresenter_Factory(videoListPresenterMembersInjector);
  }
}
