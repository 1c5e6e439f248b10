/*
 * Injects AttestationActivity for Dagger. injectMembers rejects a null instance with a
 * NullPointerException, then hands the instance and the stored AttestationPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static shorthand for the constructor.
 */
package com.lormetra.smallart.ui.activity.login;

import com.lormetra.smallart.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttestationActivity_MembersInjector implements MembersInjector<AttestationActivity> {
  private final Provider<AttestationPresenter> mPresenterProvider;

  public AttestationActivity_MembersInjector(Provider<AttestationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttestationActivity> create(
      Provider<AttestationPresenter> mPresenterProvider) {
    return new AttestationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttestationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
