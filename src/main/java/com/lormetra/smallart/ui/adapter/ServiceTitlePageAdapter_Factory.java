/*
 * Supplies ServiceTitlePageAdapter instances: get() calls the no-argument constructor and then
 * applies the members injector to the new adapter. The check listener is not supplied here;
 * callers set it through setServiceTitleCheckListener.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceTitlePageAdapter_Factory implements Factory<ServiceTitlePageAdapter> {
  private final MembersInjector<ServiceTitlePageAdapter> serviceTitlePageAdapterMembersInjector;

  public ServiceTitlePageAdapter_Factory(
      MembersInjector<ServiceTitlePageAdapter> serviceTitlePageAdapterMembersInjector) {
    this.serviceTitlePageAdapterMembersInjector = serviceTitlePageAdapterMembersInjector;
  }

  @Override
  public ServiceTitlePageAdapter get() {
    return MembersInjectors.injectMembers(
        serviceTitlePageAdapterMembersInjector, new ServiceTitlePageAdapter());
  }

  public static Factory<ServiceTitlePageAdapter> create(
      MembersInjector<ServiceTitlePageAdapter> serviceTitlePageAdapterMembersInjector) {
    return new ServiceTitlePageAdapter_Factory(serviceTitlePageAdapterMembersInjector);
  }
}
