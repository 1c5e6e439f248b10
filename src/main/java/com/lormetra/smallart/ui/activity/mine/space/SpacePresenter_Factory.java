/*
 * Supplies SpacePresenter objects for dependency injection: each get call builds a new presenter
 * with the no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SpacePresenter_Factory implements Factory<SpacePresenter> {
  private final MembersInjector<SpacePresenter> spacePresenterMembersInjector;

  public SpacePresenter_Factory(MembersInjector<SpacePresenter> spacePresenterMembersInjector) {
    this.spacePresenterMembersInjector = spacePresenterMembersInjector;
  }

  @Override
  public SpacePresenter get() {
    // Nothing is cached, so every call returns a distinct presenter.
    return MembersInjectors.injectMembers(spacePresenterMembersInjector, new SpacePresenter());
  }

  public static Factory<SpacePresenter> create(
      MembersInjector<SpacePresenter> spacePresenterMembersInjector) {
    return new SpacePresenter_Factory(spacePresenterMembersInjector);
  }
}
