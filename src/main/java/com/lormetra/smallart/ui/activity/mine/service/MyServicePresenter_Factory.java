package com.lormetra.smallart.ui.activity.mine.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds MyServicePresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class MyServicePresenter_Factory implements Factory<MyServicePresenter> {
  private final MembersInjector<MyServicePresenter> myServicePresenterMembersInjector;

  public MyServicePresenter_Factory(MembersInjector<MyServicePresenter> myServicePresenterMembersInjector) {
    this.myServicePresenterMembersInjector = myServicePresenterMembersInjector;
  }

  @Override
  public MyServicePresenter get() {
    // Member injection runs after the constructor, so the constructor cannot use injected fields.
    // Each call returns a new instance.
    return MembersInjectors.injectMembers(myServicePresenterMembersInjector, new MyServicePresenter());
  }

  public static Factory<MyServicePresenter> create(
      MembersInjector<MyServicePresenter> myServicePresenterMembersInjector) {
    return new MyServicePresenter_Factory(myServicePresenterMembersInjector);
  }
}
