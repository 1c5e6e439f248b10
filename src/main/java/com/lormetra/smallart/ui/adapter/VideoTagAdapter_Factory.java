/*
 * Dagger factory for VideoTagAdapter: get() makes a fresh adapter on each call and passes it
 * through the stored members injector before returning it.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoTagAdapter_Factory implements Factory<VideoTagAdapter> {
  private final MembersInjector<VideoTagAdapter> videoTagAdapterMembersInjector;

  public VideoTagAdapter_Factory(MembersInjector<VideoTagAdapter> videoTagAdapterMembersInjector) {
    this.videoTagAdapterMembersInjector = videoTagAdapterMembersInjector;
  }

  @Override
  public VideoTagAdapter get() {
    // No instance is cached here, so every call returns a separate adapter.
    return MembersInjectors.injectMembers(videoTagAdapterMembersInjector, new VideoTagAdapter());
  }

  public static Factory<VideoTagAdapter> create(
      MembersInjector<VideoTagAdapter> videoTagAdapterMembersInjector) {
    return new VideoTagAdapter_Factory(videoTagAdapterMembersInjector);
  }
}
