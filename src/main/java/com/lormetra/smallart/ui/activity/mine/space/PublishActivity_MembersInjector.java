/*
 * Fills in a PublishActivity's presenter after construction. injectMembers rejects a null activity
 * with a NullPointerException, then passes the PublishPresenter provider to
 * BaseBarActivity_MembersInjector.injectMPresenter, which sets the mPresenter field that the
 * activity inherits from its base class.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<PublishPresenter> mPresenterProvider;

  public PublishActivity_MembersInjector(Provider<PublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<PublishPresenter> mPresenterProvider) {
    return new PublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
