/*
 * Dagger factory for HomePresenter. Each get() builds a new presenter with its no-argument
 * constructor and runs the given members injector on it before returning it. create() is the
 * static way to obtain the factory.
 */
package com.lormetra.smallart.ui.fragment.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  public HomePresenter_Factory(MembersInjector<HomePresenter> homePresenterMembersInjector) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(homePresenterMembersInjector, new HomePresenter());
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> homePresenterMembersInjector) {
    return new HomePresenter_Factory(homePresenterMembersInjector);
  }
}
