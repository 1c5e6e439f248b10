/*
 * Dagger members injector for EnterActivity. It keeps three providers given at construction.
 * injectMembers fills the presenter through the BaseBarActivity injector and sets the two adapter
 * fields straight from their providers.
 */
package com.lormetra.smallart.ui.activity.enter;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.ActivityItemAdapter;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterActivity_MembersInjector implements MembersInjector<EnterActivity> {
  private final Provider<EnterPresenter> mPresenterProvider;

  private final Provider<RefreshBottomAdapter> mAdapterProvider;

  private final Provider<ActivityItemAdapter> mItemAdapterProvider;

  public EnterActivity_MembersInjector(Provider<EnterPresenter> mPresenterProvider,
      Provider<RefreshBottomAdapter> mAdapterProvider,
      Provider<ActivityItemAdapter> mItemAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mItemAdapterProvider = mItemAdapterProvider;
  }

  public static MembersInjector<EnterActivity> create(Provider<EnterPresenter> mPresenterProvider,
      Provider<RefreshBottomAdapter> mAdapterProvider,
      Provider<ActivityItemAdapter> mItemAdapterProvider) {
    return new EnterActivity_MembersInjector(mPresenterProvider, mAdapterProvider, mItemAdapterProvider);
  }

  @Override
  public void injectMembers(EnterActivity instance) {
    // Rejects a null activity up front, so no provider is queried for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base class, so its injection is delegated to
    // BaseBarActivity_MembersInjector instead of being set here.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each get() asks the provider anew, so whether these adapters are fresh or shared instances
    // depends on the provider's binding scope.
    instance.mAdapter = mAdapterProvider.get();
    instance.mItemAdapter = mItemAdapterProvider.get();
  }
}
