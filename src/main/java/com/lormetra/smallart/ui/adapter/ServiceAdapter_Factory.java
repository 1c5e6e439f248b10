/*
 * Supplies ServiceAdapter instances, building a new adapter on each get() and running it through
 * the members injector held since construction. create() only wraps the injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceAdapter_Factory implements Factory<ServiceAdapter> {
  private final MembersInjector<ServiceAdapter> serviceAdapterMembersInjector;

  public ServiceAdapter_Factory(MembersInjector<ServiceAdapter> serviceAdapterMembersInjector) {
    this.serviceAdapterMembersInjector = serviceAdapterMembersInjector;
  }

  @Override
  public ServiceAdapter get() {
    return MembersInjectors.injectMembers(serviceAdapterMembersInjector, new ServiceAdapter());
  }

  public static Factory<ServiceAdapter> create(MembersInjector<ServiceAdapter> serviceAdapterMembersInjector) {
    return new ServiceAdapter_Factory(serviceAdapterMembersInjector);
  }
}
