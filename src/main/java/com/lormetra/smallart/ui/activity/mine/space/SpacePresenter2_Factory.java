/*
 * Supplies SpacePresenter2 instances for injection. Each get call builds a new presenter with the
 * no-argument constructor, runs the given members injector on it and returns the injected
 * instance. The static create method just wraps the constructor.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SpacePresenter2_Factory implements Factory<SpacePresenter2> {
  private final MembersInjector<SpacePresenter2> spacePresenter2MembersInjector;

  public SpacePresenter2_Factory(MembersInjector<SpacePresenter2> spacePresenter2MembersInjector) {
    this.spacePresenter2MembersInjector = spacePresenter2MembersInjector;
  }

  @Override
  public SpacePresenter2 get() {
    // A new presenter is created on every call, so the factory keeps no instance between calls.
    return MembersInjectors.injectMembers(spacePresenter2MembersInjector, new SpacePresenter2());
  }

  public static Factory<SpacePresenter2> create(
      MembersInjector<SpacePresenter2> spacePresenter2MembersInjector) {
    return new SpacePresenter2_Factory(spacePresenter2MembersInjector);
  }
}
