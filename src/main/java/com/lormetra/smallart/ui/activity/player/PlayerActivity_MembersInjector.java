/*
 * Dagger member injector for the player activity. injectMembers rejects a null activity with a
 * NullPointerException. It then passes the presenter provider on to the base player activity's
 * injector.
 */
package com.lormetra.smallart.ui.activity.player;

import com.lormetra.smallart.player.exo.BasePlayerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<PlayerPresenter> mPresenterProvider;

  public PlayerActivity_MembersInjector(Provider<PlayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<PlayerPresenter> mPresenterProvider) {
    return new PlayerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base class, so its injector is reused here and is given the
    // provider rather than an instance.
    BasePlayerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
