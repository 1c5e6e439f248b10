/*
 * Supplies SpaceVideoPresenter instances: get constructs a new presenter with the no-argument
 * constructor, then applies the stored members injector to it before handing it out.
 */
package com.lormetra.smallart.ui.fragment.space;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SpaceVideoPresenter_Factory implements Factory<SpaceVideoPresenter> {
  private final MembersInjector<SpaceVideoPresenter> spaceVideoPresenterMembersInjector;

  public SpaceVideoPresenter_Factory(
      MembersInjector<SpaceVideoPresenter> spaceVideoPresenterMembersInjector) {
    this.spaceVideoPresenterMembersInjector = spaceVideoPresenterMembersInjector;
  }

  @Override
  public SpaceVideoPresenter get() {
    return MembersInjectors.injectMembers(
        spaceVideoPresenterMembersInjector, new SpaceVideoPresenter());
  }

  /**
   * Static entry point that wraps a members injector; it only forwards to the constructor.
   */
  public static Factory<SpaceVideoPresenter> create(
      MembersInjector<SpaceVideoPresenter> spaceVideoPresenterMembersInjector) {
    return new SpaceVideoPresenter_Factory(spaceVideoPresenterMembersInjector);
  }
}
