/*
 * Fills UpdateActivity's injected presenter field from the given Provider, handing the actual
 * assignment to the base activity's injector. A null instance fails fast with NullPointerException
 * before any field is touched.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateActivity_MembersInjector implements MembersInjector<UpdateActivity> {
  private final Provider<UpdatePresenter> mPresenterProvider;

  public UpdateActivity_MembersInjector(Provider<UpdatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateActivity> create(
      Provider<UpdatePresenter> mPresenterProvider) {
    return new UpdateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
