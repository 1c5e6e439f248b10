/*
 * Sets PassWordActivity's presenter from a provider: create wraps the provider, and injectMembers
 * rejects a null activity before handing the field assignment to the base activity's injector, so
 * the presenter is set through BaseActivity's own injection helper.
 */
package com.lormetra.smallart.ui.activity.login;

import com.lormetra.smallart.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassWordActivity_MembersInjector
    implements MembersInjector<PassWordActivity> {
  private final Provider<PassWordPresenter> mPresenterProvider;

  public PassWordActivity_MembersInjector(Provider<PassWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PassWordActivity> create(Provider<PassWordPresenter> mPresenterProvider) {
    return new PassWordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PassWordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
