package com.lormetra.smallart.ui.fragment.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds VideoPresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> videoPresenterMembersInjector;

  public VideoPresenter_Factory(MembersInjector<VideoPresenter> videoPresenterMembersInjector) {
    this.videoPresenterMembersInjector = videoPresenterMembersInjector;
  }

  @Override
  public VideoPresenter get() {
    // Member injection runs after the constructor, so injected fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(videoPresenterMembersInjector, new VideoPresenter());
  }

  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector) {
    return new VideoPresenter_Factory(videoPresenterMembersInjector);
  }
}
