package com.lormetra.smallart.ui.activity.mine.space;

import com.lormetra.smallart.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SpaceActivity by delegating to the base activity injector, which sets mPresenter from
 * the provider.
 */
public final class SpaceActivity_MembersInjector implements MembersInjector<SpaceActivity> {
  private final Provider<SpacePresenter> mPresenterProvider;

  public SpaceActivity_MembersInjector(Provider<SpacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpaceActivity> create(
      Provider<SpacePresenter> mPresenterProvider) {
    return new SpaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpaceActivity instance) {
    // Null is rejected with a message rather than failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
