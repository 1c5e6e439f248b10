/*
 * Supplies PassWordPresenter instances: each get call builds a new presenter with its no-argument
 * constructor and runs it through the stored members injector before returning it.
 */
package com.lormetra.smallart.ui.activity.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PassWordPresenter_Factory implements Factory<PassWordPresenter> {
  private final MembersInjector<PassWordPresenter> passWordPresenterMembersInjector;

  public PassWordPresenter_Factory(MembersInjector<PassWordPresenter> passWordPresenterMembersInjector) {
    this.passWordPresenterMembersInjector = passWordPresenterMembersInjector;
  }

  @Override
  public PassWordPresenter get() {
    return MembersInjectors.injectMembers(passWordPresenterMembersInjector, new PassWordPresenter());
  }

  public static Factory<PassWordPresenter> create(
      MembersInjector<PassWordPresenter> passWordPresenterMembersInjector) {
    return new PassWordPresenter_Factory(passWordPresenterMembersInjector);
  }
}
