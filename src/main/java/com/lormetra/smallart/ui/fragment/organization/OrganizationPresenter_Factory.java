/*
 * Supplies OrganizationPresenter instances. Each get call builds a new presenter with its
 * no-argument constructor and passes it through the stored members injector before returning it.
 * create wraps that injector in a new factory, which is the same as calling the constructor.
 */
package com.lormetra.smallart.ui.fragment.organization;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrganizationPresenter_Factory implements Factory<OrganizationPresenter> {
  private final MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector;

  public OrganizationPresenter_Factory(
      MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector) {
    this.organizationPresenterMembersInjector = organizationPresenterMembersInjector;
  }

  @Override
  public OrganizationPresenter get() {
    return MembersInjectors.injectMembers(
        organizationPresenterMembersInjector, new OrganizationPresenter());
  }

  public static Factory<OrganizationPresenter> create(
      MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector) {
    return new OrganizationPresenter_Factory(organizationPresenterMembersInjector);
  }
}
