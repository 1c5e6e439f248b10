/*
 * Dagger members injector for DynamicDetailsActivity: the constructor only stores the presenter
 * provider, and each injectMembers call hands that provider to the BaseBarActivity injector.
 */
package com.lormetra.smallart.ui.activity.mine.dynamicdetails;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects DynamicDetailsActivity by delegating to the base class injector, which sets mPresenter from the
 * provider.
 */
public final class DynamicDetailsActivity_MembersInjector implements MembersInjector<DynamicDetailsActivity> {
  private final Provider<DynamicDetailsPresenter> mPresenterProvider;

  public DynamicDetailsActivity_MembersInjector(Provider<DynamicDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<DynamicDetailsActivity> create(
      Provider<DynamicDetailsPresenter> mPresenterProvider) {
    return new DynamicDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailsActivity instance) {
    // A null activity is rejected with NullPointerException before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Uses the BaseBarActivity injector, which matches this activity's superclass.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
