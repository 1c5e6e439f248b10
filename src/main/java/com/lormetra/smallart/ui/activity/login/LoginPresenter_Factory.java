/*
 * Supplies LoginPresenter instances to Dagger: each get() builds a new presenter with its
 * no-argument constructor, then applies the stored members injector to it.
 */
package com.lormetra.smallart.ui.activity.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
  }

  @Override
  public LoginPresenter get() {
    // injectMembers returns the same instance it injected, so each caller receives the freshly
    // built presenter.
    return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter());
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector);
  }
}
