/*
 * Builds SignListPresenter instances for dependency injection by running the no-argument
 * constructor and then passing the new object through the supplied members injector.
 */
package com.lormetra.smallart.ui.fragment.sign;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignListPresenter_Factory implements Factory<SignListPresenter> {
  private final MembersInjector<SignListPresenter> signListPresenterMembersInjector;

  public SignListPresenter_Factory(MembersInjector<SignListPresenter> signListPresenterMembersInjector) {
    this.signListPresenterMembersInjector = signListPresenterMembersInjector;
  }

  @Override
  public SignListPresenter get() {
    // Each call creates a new presenter with no caching, and members are injected only after the
    // constructor returns.
    return MembersInjectors.injectMembers(signListPresenterMembersInjector, new SignListPresenter());
  }

  public static Factory<SignListPresenter> create(MembersInjector<SignListPresenter> signListPresenterMembersInjector) {
    return new SignListPresenter_Factory(signListPresenterMembersInjector);
  }
}
