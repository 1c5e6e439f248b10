/*
 * Supplies ServiceSelectPresenter instances to the dependency graph. Each instance is constructed
 * directly and then passed through the stored members injector before it is handed out.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceSelectPresenter_Factory implements Factory<ServiceSelectPresenter> {
  private final MembersInjector<ServiceSelectPresenter> serviceSelectPresenterMembersInjector;

  public ServiceSelectPresenter_Factory(
      MembersInjector<ServiceSelectPresenter> serviceSelectPresenterMembersInjector) {
    this.serviceSelectPresenterMembersInjector = serviceSelectPresenterMembersInjector;
  }

  @Override
  public ServiceSelectPresenter get() {
    // A new presenter is built on every get(); none is cached here.
    return MembersInjectors.injectMembers(
        serviceSelectPresenterMembersInjector, new ServiceSelectPresenter());
  }

  public static Factory<ServiceSelectPresenter> create(
      MembersInjector<ServiceSelectPresenter> serviceSelectPresenterMembersInjector) {
    return new ServiceSelectPresenter_Factory(serviceSelectPresenterMembersInjector);
  }
}
