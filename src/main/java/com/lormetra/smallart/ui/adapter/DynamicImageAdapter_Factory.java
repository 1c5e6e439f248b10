/*
 * Supplies DynamicImageAdapter instances for injection. get constructs a new adapter, applies the
 * stored members injector to it and returns the result. The static create method builds a factory
 * around a given injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicImageAdapter_Factory implements Factory<DynamicImageAdapter> {
  private final MembersInjector<DynamicImageAdapter> dynamicImageAdapterMembersInjector;

  public DynamicImageAdapter_Factory(
      MembersInjector<DynamicImageAdapter> dynamicImageAdapterMembersInjector) {
    this.dynamicImageAdapterMembersInjector = dynamicImageAdapterMembersInjector;
  }

  @Override
  public DynamicImageAdapter get() {
    // Every call constructs a fresh adapter and runs the injector on that instance.
    return MembersInjectors.injectMembers(
        dynamicImageAdapterMembersInjector, new DynamicImageAdapter());
  }

  public static Factory<DynamicImageAdapter> create(
      MembersInjector<DynamicImageAdapter> dynamicImageAdapterMembersInjector) {
    return new DynamicImageAdapter_Factory(dynamicImageAdapterMembersInjector);
  }
}
