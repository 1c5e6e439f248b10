/*
 * Supplies DynamicAdapter2 instances for injection. get builds a new adapter with its no-argument
 * constructor, runs the stored members injector over it and returns it. The static create method
 * wraps an injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicAdapter2_Factory implements Factory<DynamicAdapter2> {
  private final MembersInjector<DynamicAdapter2> dynamicAdapter2MembersInjector;

  public DynamicAdapter2_Factory(MembersInjector<DynamicAdapter2> dynamicAdapter2MembersInjector) {
    this.dynamicAdapter2MembersInjector = dynamicAdapter2MembersInjector;
  }

  @Override
  public DynamicAdapter2 get() {
    // Each call produces a fresh adapter, and nothing is cached between calls.
    return MembersInjectors.injectMembers(
        dynamicAdapter2MembersInjector, new DynamicAdapter2());
  }

  public static Factory<DynamicAdapter2> create(
      MembersInjector<DynamicAdapter2> dynamicAdapter2MembersInjector) {
    return new DynamicAdapter2_Factory(dynamicAdapter2MembersInjector);
  }
}
