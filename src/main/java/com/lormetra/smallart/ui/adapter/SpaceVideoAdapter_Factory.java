/*
 * Provides SpaceVideoAdapter instances by constructing one with no arguments and then running the
 * members injector over it. create wraps the given injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SpaceVideoAdapter_Factory implements Factory<SpaceVideoAdapter> {
  private final MembersInjector<SpaceVideoAdapter> spaceVideoAdapterMembersInjector;

  public SpaceVideoAdapter_Factory(
      MembersInjector<SpaceVideoAdapter> spaceVideoAdapterMembersInjector) {
    this.spaceVideoAdapterMembersInjector = spaceVideoAdapterMembersInjector;
  }

  @Override
  public SpaceVideoAdapter get() {
    return MembersInjectors.injectMembers(
        spaceVideoAdapterMembersInjector, new SpaceVideoAdapter());
  }

  public static Factory<SpaceVideoAdapter> create(
      MembersInjector<SpaceVideoAdapter> spaceVideoAdapterMembersInjector) {
    return new SpaceVideoAdapter_Factory(spaceVideoAdapterMembersInjector);
  }
}
