/*
 * Dagger factory for the presenter. Each get call builds a new PlayerPresenter with its
 * no-argument constructor, runs the given members injector on it and returns it, so calls never
 * share an instance.
 */
package com.lormetra.smallart.ui.activity.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private final MembersInjector<PlayerPresenter> playerPresenterMembersInjector;

  public PlayerPresenter_Factory(MembersInjector<PlayerPresenter> playerPresenterMembersInjector) {
    this.playerPresenterMembersInjector = playerPresenterMembersInjector;
  }

  @Override
  public PlayerPresenter get() {
    return MembersInjectors.injectMembers(
        playerPresenterMembersInjector, new PlayerPresenter());
  }

  public static Factory<PlayerPresenter> create(
      MembersInjector<PlayerPresenter> playerPresenterMembersInjector) {
    return new PlayerPresenter_Factory(playerPresenterMembersInjector);
  }
}
