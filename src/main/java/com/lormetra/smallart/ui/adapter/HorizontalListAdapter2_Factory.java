/*
 * Supplies HorizontalListAdapter2 objects to Dagger. The factory keeps one members injector, and
 * each get call builds a new adapter with the no-argument constructor and runs that injector on it
 * before returning it, so no instance is cached here.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HorizontalListAdapter2_Factory implements Factory<HorizontalListAdapter2> {
  private final MembersInjector<HorizontalListAdapter2> horizontalListAdapter2MembersInjector;

  public HorizontalListAdapter2_Factory(
      MembersInjector<HorizontalListAdapter2> horizontalListAdapter2MembersInjector) {
    this.horizontalListAdapter2MembersInjector = horizontalListAdapter2MembersInjector;
  }

  @Override
  public HorizontalListAdapter2 get() {
    // The constructor runs first and injected members are filled only afterwards, so the
    // constructor cannot rely on them.
    return MembersInjectors.injectMembers(horizontalListAdapter2MembersInjector, new HorizontalListAdapter2());
  }

  public static Factory<HorizontalListAdapter2> create(
      MembersInjector<HorizontalListAdapter2> horizontalListAdapter2MembersInjector) {
    return new HorizontalListAdapter2_Factory(horizontalListAdapter2MembersInjector);
  }
}
