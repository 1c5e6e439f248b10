/*
 * Supplies UpdatePresenter instances. Each get() builds a new presenter and runs the given member
 * injector on it before returning it, so no instance is shared between calls.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdatePresenter_Factory implements Factory<UpdatePresenter> {
  private final MembersInjector<UpdatePresenter> updatePresenterMembersInjector;

  public UpdatePresenter_Factory(MembersInjector<UpdatePresenter> updatePresenterMembersInjector) {
    this.updatePresenterMembersInjector = updatePresenterMembersInjector;
  }

  @Override
  public UpdatePresenter get() {
    return MembersInjectors.injectMembers(
        updatePresenterMembersInjector, new UpdatePresenter());
  }

  /**
   * Only wraps the injector. No presenter is built until get is called.
   */
  public static Factory<UpdatePresenter> create(
      MembersInjector<UpdatePresenter> updatePresenterMembersInjector) {
    return new UpdatePresenter_Factory(updatePresenterMembersInjector);
  }
}
