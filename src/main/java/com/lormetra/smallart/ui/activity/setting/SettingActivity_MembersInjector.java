/*
 * Dagger member injector for SettingActivity: it holds a presenter provider and, on injectMembers,
 * passes it to the BaseBarActivity injector to fill mPresenter. The constructor and create build
 * the same object.
 */
package com.lormetra.smallart.ui.activity.setting;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SettingActivity by delegating to the base class injector, which sets mPresenter from the
 * provider.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null target is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared in BaseBarActivity, so that class's injector does the assignment from
    // the provider.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
