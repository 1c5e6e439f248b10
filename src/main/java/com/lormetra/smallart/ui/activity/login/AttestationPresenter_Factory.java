/*
 * Supplies AttestationPresenter instances for dependency injection. Each get() call builds a new
 * presenter with its no-argument constructor, then runs the held members injector on it, so field
 * injection happens after construction. create() is the static way to get a factory.
 */
package com.lormetra.smallart.ui.activity.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AttestationPresenter_Factory implements Factory<AttestationPresenter> {
  private final MembersInjector<AttestationPresenter> membersInjector;

  public AttestationPresenter_Factory(MembersInjector<AttestationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AttestationPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AttestationPresenter());
  }

  public static Factory<AttestationPresenter> create(
      MembersInjector<AttestationPresenter> membersInjector) {
    return new AttestationPresenter_Factory(membersInjector);
  }
}
