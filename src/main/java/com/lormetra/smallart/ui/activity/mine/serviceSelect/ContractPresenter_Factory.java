/*
 * Supplies ContractPresenter instances: each get() builds a new presenter with its no-argument
 * constructor and passes it through the held members injector before returning it.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContractPresenter_Factory implements Factory<ContractPresenter> {
  private final MembersInjector<ContractPresenter> contractPresenterMembersInjector;

  public ContractPresenter_Factory(MembersInjector<ContractPresenter> contractPresenterMembersInjector) {
    this.contractPresenterMembersInjector = contractPresenterMembersInjector;
  }

  @Override
  public ContractPresenter get() {
    // The injector runs after construction, so any fields it sets are not yet available inside the
    // constructor.
    return MembersInjectors.injectMembers(contractPresenterMembersInjector, new ContractPresenter());
  }

  public static Factory<ContractPresenter> create(
      MembersInjector<ContractPresenter> contractPresenterMembersInjector) {
    return new ContractPresenter_Factory(contractPresenterMembersInjector);
  }
}
