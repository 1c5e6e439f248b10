/*
 * Provides VideoAdapter instances: get() constructs one with no arguments and then runs the
 * members injector on it. create wraps the injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoAdapter_Factory implements Factory<VideoAdapter> {
  private final MembersInjector<VideoAdapter> videoAdapterMembersInjector;

  public VideoAdapter_Factory(MembersInjector<VideoAdapter> videoAdapterMembersInjector) {
    this.videoAdapterMembersInjector = videoAdapterMembersInjector;
  }

  @Override
  public VideoAdapter get() {
    return MembersInjectors.injectMembers(videoAdapterMembersInjector, new VideoAdapter());
  }

  public static Factory<VideoAdapter> create(
      MembersInjector<VideoAdapter> videoAdapterMembersInjector) {
    return new VideoAdapter_Factory(videoAdapterMembersInjector);
  }
}
