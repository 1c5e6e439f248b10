/*
 * Supplies OrderListAdapter instances: get() constructs a new adapter each time and passes it
 * through the stored members injector before returning it. create() is the static way to build
 * this factory from an injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderListAdapter_Factory implements Factory<OrderListAdapter> {
  private final MembersInjector<OrderListAdapter> orderListAdapterMembersInjector;

  public OrderListAdapter_Factory(MembersInjector<OrderListAdapter> orderListAdapterMembersInjector) {
    this.orderListAdapterMembersInjector = orderListAdapterMembersInjector;
  }

  @Override
  public OrderListAdapter get() {
    return MembersInjectors.injectMembers(orderListAdapterMembersInjector, new OrderListAdapter());
  }

  public static Factory<OrderListAdapter> create(MembersInjector<OrderListAdapter> orderListAdapterMembersInjector) {
    return new OrderListAdapter_Factory(orderListAdapterMembersInjector);
  }
}
