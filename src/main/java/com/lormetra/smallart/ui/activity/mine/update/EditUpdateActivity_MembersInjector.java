/*
 * Fills an EditUpdateActivity's injected members: the presenter goes through the base activity's
 * injector, and the tag list adapter is taken from its provider on each injectMembers call. The
 * constructor and create only store the two providers.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUpdateActivity_MembersInjector implements MembersInjector<EditUpdateActivity> {
  private final Provider<EditUpdatePresenter> mPresenterProvider;

  private final Provider<RefreshBottomAdapter2> mAdapterProvider;

  public EditUpdateActivity_MembersInjector(Provider<EditUpdatePresenter> mPresenterProvider,
      Provider<RefreshBottomAdapter2> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<EditUpdateActivity> create(
      Provider<EditUpdatePresenter> mPresenterProvider,
      Provider<RefreshBottomAdapter2> mAdapterProvider) {
    return new EditUpdateActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(EditUpdateActivity instance) {
    // A null instance throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first and the adapter second; both are set before the method returns.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }
}
