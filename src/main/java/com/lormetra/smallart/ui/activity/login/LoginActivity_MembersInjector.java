/*
 * Dagger members injector for LoginActivity: the constructor only stores the presenter provider,
 * and each injectMembers call hands that provider to the base activity injector.
 */
package com.lormetra.smallart.ui.activity.login;

import com.lormetra.smallart.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects LoginActivity by delegating to the base class injector, which sets mPresenter from the
 * provider.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
