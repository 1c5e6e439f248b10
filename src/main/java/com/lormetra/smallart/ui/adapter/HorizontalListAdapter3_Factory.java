/*
 * Supplies HorizontalListAdapter3 objects to Dagger by building one with its no-argument
 * constructor on every get call and then running the stored members injector on it. Nothing is
 * cached, so two calls return two separate adapters.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HorizontalListAdapter3_Factory implements Factory<HorizontalListAdapter3> {
  private final MembersInjector<HorizontalListAdapter3> horizontalListAdapter3MembersInjector;

  public HorizontalListAdapter3_Factory(
      MembersInjector<HorizontalListAdapter3> horizontalListAdapter3MembersInjector) {
    this.horizontalListAdapter3MembersInjector = horizontalListAdapter3MembersInjector;
  }

  @Override
  public HorizontalListAdapter3 get() {
    // Construction happens before injection, so injected members are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(horizontalListAdapter3MembersInjector, new HorizontalListAdapter3());
  }

  public static Factory<HorizontalListAdapter3> create(
      MembersInjector<HorizontalListAdapter3> horizontalListAdapter3MembersInjector) {
    return new HorizontalListAdapter3_Factory(horizontalListAdapter3MembersInjector);
  }
}
