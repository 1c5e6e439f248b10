/*
 * Builds OrderPresenter instances for injection. Each get call constructs a new presenter and runs
 * the stored members injector on it before returning it, and create is a static shortcut for the
 * constructor.
 */
package com.lormetra.smallart.ui.fragment.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;

  public OrderPresenter_Factory(MembersInjector<OrderPresenter> orderPresenterMembersInjector) {
    this.orderPresenterMembersInjector = orderPresenterMembersInjector;
  }

  @Override
  public OrderPresenter get() {
    return MembersInjectors.injectMembers(
        orderPresenterMembersInjector, new OrderPresenter());
  }

  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector) {
    return new OrderPresenter_Factory(orderPresenterMembersInjector);
  }
}
