/*
 * Supplies HomeAdapter instances for injection. get builds a new adapter, applies the stored
 * members injector and returns it. create wraps an injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
  private final MembersInjector<HomeAdapter> homeAdapterMembersInjector;

  public HomeAdapter_Factory(MembersInjector<HomeAdapter> homeAdapterMembersInjector) {
    this.homeAdapterMembersInjector = homeAdapterMembersInjector;
  }

  @Override
  public HomeAdapter get() {
    // Every call returns a newly built adapter.
    return MembersInjectors.injectMembers(
        homeAdapterMembersInjector, new HomeAdapter());
  }

  public static Factory<HomeAdapter> create(
      MembersInjector<HomeAdapter> homeAdapterMembersInjector) {
    return new HomeAdapter_Factory(homeAdapterMembersInjector);
  }
}
