/*
 * Supplies DynamicAdapter instances for injection. get builds a new adapter with its no-argument
 * constructor, runs the stored members injector on it and returns it. create wraps a given
 * injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicAdapter_Factory implements Factory<DynamicAdapter> {
  private final MembersInjector<DynamicAdapter> dynamicAdapterMembersInjector;

  public DynamicAdapter_Factory(MembersInjector<DynamicAdapter> dynamicAdapterMembersInjector) {
    this.dynamicAdapterMembersInjector = dynamicAdapterMembersInjector;
  }

  @Override
  public DynamicAdapter get() {
    // A new adapter is created on every call, and no instance is reused.
    return MembersInjectors.injectMembers(
        dynamicAdapterMembersInjector, new DynamicAdapter());
  }

  public static Factory<DynamicAdapter> create(
      MembersInjector<DynamicAdapter> dynamicAdapterMembersInjector) {
    return new DynamicAdapter_Factory(dynamicAdapterMembersInjector);
  }
}
