package com.lormetra.smallart.ui.activity.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds OrderDetailsPresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final MembersInjector<OrderDetailsPresenter> orderDetailsPresenterMembersInjector;

  public OrderDetailsPresenter_Factory(MembersInjector<OrderDetailsPresenter> orderDetailsPresenterMembersInjector) {
    this.orderDetailsPresenterMembersInjector = orderDetailsPresenterMembersInjector;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Member injection runs after the constructor, so the constructor cannot use injected fields.
    // Each call returns a new instance.
    return MembersInjectors.injectMembers(orderDetailsPresenterMembersInjector, new OrderDetailsPresenter());
  }

  public static Factory<OrderDetailsPresenter> create(
      MembersInjector<OrderDetailsPresenter> orderDetailsPresenterMembersInjector) {
    return new OrderDetailsPresenter_Factory(orderDetailsPresenterMembersInjector);
  }
}
