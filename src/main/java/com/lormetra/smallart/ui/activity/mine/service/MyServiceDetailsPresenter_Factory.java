package com.lormetra.smallart.ui.activity.mine.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds MyServiceDetailsPresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class MyServiceDetailsPresenter_Factory implements Factory<MyServiceDetailsPresenter> {
  private final MembersInjector<MyServiceDetailsPresenter> myServiceDetailsPresenterMembersInjector;

  public MyServiceDetailsPresenter_Factory(MembersInjector<MyServiceDetailsPresenter> myServiceDetailsPresenterMembersInjector) {
    this.myServiceDetailsPresenterMembersInjector = myServiceDetailsPresenterMembersInjector;
  }

  @Override
  public MyServiceDetailsPresenter get() {
    // Member injection runs after the constructor, so the constructor cannot rely on injected
    // fields. Each call returns a new presenter.
    return MembersInjectors.injectMembers(myServiceDetailsPresenterMembersInjector, new MyServiceDetailsPresenter());
  }

  public static Factory<MyServiceDetailsPresenter> create(
      MembersInjector<MyServiceDetailsPresenter> myServiceDetailsPresenterMembersInjector) {
    return new MyServiceDetailsPresenter_Factory(myServiceDetailsPresenterMembersInjector);
  }
}
