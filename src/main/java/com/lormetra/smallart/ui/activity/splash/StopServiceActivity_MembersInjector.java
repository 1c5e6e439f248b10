/*
 * Dagger members injector for StopServiceActivity: create wraps a SplashPresenter provider, and
 * injectMembers hands it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * presenter on the activity.
 */
package com.lormetra.smallart.ui.activity.splash;

import com.lormetra.smallart.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopServiceActivity_MembersInjector
    implements MembersInjector<StopServiceActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  public StopServiceActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StopServiceActivity> create(
      Provider<SplashPresenter> mPresenterProvider) {
    return new StopServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StopServiceActivity instance) {
    // A null activity fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
