/*
 * Supplies ServiceSelectAdapter instances: get() builds a new adapter each time with the
 * no-argument constructor and passes it through the members injector given at construction. The
 * static create() builds this factory from an injector and does no injection itself.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceSelectAdapter_Factory implements Factory<ServiceSelectAdapter> {
  private final MembersInjector<ServiceSelectAdapter> serviceSelectAdapterMembersInjector;

  public ServiceSelectAdapter_Factory(
      MembersInjector<ServiceSelectAdapter> serviceSelectAdapterMembersInjector) {
    this.serviceSelectAdapterMembersInjector = serviceSelectAdapterMembersInjector;
  }

  @Override
  public ServiceSelectAdapter get() {
    return MembersInjectors.injectMembers(
        serviceSelectAdapterMembersInjector, new ServiceSelectAdapter());
  }

  public static Factory<ServiceSelectAdapter> create(
      MembersInjector<ServiceSelectAdapter> serviceSelectAdapterMembersInjector) {
    return new ServiceSelectAdapter_Factory(serviceSelectAdapterMembersInjector);
  }
}
