/*
 * Dagger factory for MinePresenter: each get() builds a new presenter with the no-argument
 * constructor and runs the supplied members injector on it before returning it.
 */
package com.lormetra.smallart.ui.fragment.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  public MinePresenter_Factory(MembersInjector<MinePresenter> minePresenterMembersInjector) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
  }

  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter());
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector) {
    return new MinePresenter_Factory(minePresenterMembersInjector);
  }
}
