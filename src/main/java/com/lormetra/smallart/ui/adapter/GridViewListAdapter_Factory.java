/*
 * Supplies GridViewListAdapter instances for injection. get constructs a new adapter, runs the
 * stored members injector over it and returns it. The static create method builds a factory around
 * a given injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GridViewListAdapter_Factory implements Factory<GridViewListAdapter> {
  private final MembersInjector<GridViewListAdapter> gridViewListAdapterMembersInjector;

  public GridViewListAdapter_Factory(
      MembersInjector<GridViewListAdapter> gridViewListAdapterMembersInjector) {
    this.gridViewListAdapterMembersInjector = gridViewListAdapterMembersInjector;
  }

  @Override
  public GridViewListAdapter get() {
    // Each call produces a new adapter, and none is kept between calls.
    return MembersInjectors.injectMembers(
        gridViewListAdapterMembersInjector, new GridViewListAdapter());
  }

  public static Factory<GridViewListAdapter> create(
      MembersInjector<GridViewListAdapter> gridViewListAdapterMembersInjector) {
    return new GridViewListAdapter_Factory(gridViewListAdapterMembersInjector);
  }
}
