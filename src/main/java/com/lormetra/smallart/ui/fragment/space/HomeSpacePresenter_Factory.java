/*
 * Supplies HomeSpacePresenter instances for injection: get builds a fresh presenter with its
 * no-argument constructor, then runs the stored members injector over it before returning it.
 */
package com.lormetra.smallart.ui.fragment.space;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeSpacePresenter_Factory implements Factory<HomeSpacePresenter> {
  private final MembersInjector<HomeSpacePresenter> homeSpacePresenterMembersInjector;

  public HomeSpacePresenter_Factory(
      MembersInjector<HomeSpacePresenter> homeSpacePresenterMembersInjector) {
    this.homeSpacePresenterMembersInjector = homeSpacePresenterMembersInjector;
  }

  @Override
  public HomeSpacePresenter get() {
    return MembersInjectors.injectMembers(
        homeSpacePresenterMembersInjector, new HomeSpacePresenter());
  }

  public static Factory<HomeSpacePresenter> create(
      MembersInjector<HomeSpacePresenter> homeSpacePresenterMembersInjector) {
    return new HomeSpacePresenter_Factory(homeSpacePresenterMembersInjector);
  }
}
