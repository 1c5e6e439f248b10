/*
 * Builds VideoListAdapter instances for Dagger: each get() call makes a new adapter through its
 * no-argument constructor and then runs the stored members injector on it.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoListAdapter_Factory implements Factory<VideoListAdapter> {
  private final MembersInjector<VideoListAdapter> videoListAdapterMembersInjector;

  public VideoListAdapter_Factory(MembersInjector<VideoListAdapter> videoListAdapterMembersInjector) {
    this.videoListAdapterMembersInjector = videoListAdapterMembersInjector;
  }

  @Override
  public VideoListAdapter get() {
    // A new adapter is created on every call, so two callers never share one instance through this
    // factory.
    return MembersInjectors.injectMembers(videoListAdapterMembersInjector, new VideoListAdapter());
  }

  public static Factory<VideoListAdapter> create(
      MembersInjector<VideoListAdapter> videoListAdapterMembersInjector) {
    return new VideoListAdapter_Factory(videoListAdapterMembersInjector);
  }
}
