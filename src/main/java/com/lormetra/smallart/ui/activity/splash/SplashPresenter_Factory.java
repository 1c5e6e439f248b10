package com.lormetra.smallart.ui.activity.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds SplashPresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  /**
   * The members injector is kept and applied to every instance that get() creates.
   */
  public SplashPresenter_Factory(MembersInjector<SplashPresenter> splashPresenterMembersInjector) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
  }

  @Override
  public SplashPresenter get() {
    // injectMembers applies the injector to the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(splashPresenterMembersInjector, new SplashPresenter());
  }

  /**
   * Each call wraps the given injector in a new factory.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector);
  }
}
