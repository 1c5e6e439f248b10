/*
 * Provides EnterPresenter instances. Each get() builds a new presenter with its constructor and
 * then hands it to the members injector to fill its injected fields.
 */
package com.lormetra.smallart.ui.activity.enter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EnterPresenter_Factory implements Factory<EnterPresenter> {
  private final MembersInjector<EnterPresenter> enterPresenterMembersInjector;

  public EnterPresenter_Factory(MembersInjector<EnterPresenter> enterPresenterMembersInjector) {
    this.enterPresenterMembersInjector = enterPresenterMembersInjector;
  }

  @Override
  public EnterPresenter get() {
    // A new presenter is created on every call. Nothing is kept between calls.
    return MembersInjectors.injectMembers(
        enterPresenterMembersInjector, new EnterPresenter());
  }

  public static Factory<EnterPresenter> create(
      MembersInjector<EnterPresenter> enterPresenterMembersInjector) {
    return new EnterPresenter_Factory(enterPresenterMembersInjector);
  }
}
