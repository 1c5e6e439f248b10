/*
 * Supplies HorizontalListAdapter objects to Dagger: create wraps the given members injector, and
 * each get call constructs a new adapter and passes it through that injector before returning it.
 * Every call yields a separate instance.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HorizontalListAdapter_Factory implements Factory<HorizontalListAdapter> {
  private final MembersInjector<HorizontalListAdapter> horizontalListAdapterMembersInjector;

  public HorizontalListAdapter_Factory(
      MembersInjector<HorizontalListAdapter> horizontalListAdapterMembersInjector) {
    this.horizontalListAdapterMembersInjector = horizontalListAdapterMembersInjector;
  }

  @Override
  public HorizontalListAdapter get() {
    // The adapter is built with its no-argument constructor first, and its injected members are
    // filled in only after that.
    return MembersInjectors.injectMembers(horizontalListAdapterMembersInjector, new HorizontalListAdapter());
  }

  public static Factory<HorizontalListAdapter> create(
      MembersInjector<HorizontalListAdapter> horizontalListAdapterMembersInjector) {
    return new HorizontalListAdapter_Factory(horizontalListAdapterMembersInjector);
  }
}
