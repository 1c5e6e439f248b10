/*
 * Supplies HotSearchAdapter objects to Dagger. Each get call constructs a new adapter and runs the
 * stored members injector on it, so every call returns a separate instance.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HotSearchAdapter_Factory implements Factory<HotSearchAdapter> {
  private final MembersInjector<HotSearchAdapter> hotSearchAdapterMembersInjector;

  public HotSearchAdapter_Factory(MembersInjector<HotSearchAdapter> hotSearchAdapterMembersInjector) {
    this.hotSearchAdapterMembersInjector = hotSearchAdapterMembersInjector;
  }

  @Override
  public HotSearchAdapter get() {
    // The constructor registers the click handler before any injection takes place.
    return MembersInjectors.injectMembers(hotSearchAdapterMembersInjector, new HotSearchAdapter());
  }

  public static Factory<HotSearchAdapter> create(
      MembersInjector<HotSearchAdapter> hotSearchAdapterMembersInjector) {
    return new HotSearchAdapter_Factory(hotSearchAdapterMembersInjector);
  }
}
