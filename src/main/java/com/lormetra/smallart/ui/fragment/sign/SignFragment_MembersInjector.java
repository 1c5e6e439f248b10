/*
 * Injects a SignFragment. The presenter is set through BaseLazyFragment_MembersInjector, then
 * mAdapter is assigned from its own provider.
 */
package com.lormetra.smallart.ui.fragment.sign;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignFragment_MembersInjector implements MembersInjector<SignFragment> {
  private final Provider<SignListPresenter> mPresenterProvider;

  private final Provider<OrderListAdapter> mAdapterProvider;

  public SignFragment_MembersInjector(
      Provider<SignListPresenter> mPresenterProvider, Provider<OrderListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SignFragment> create(
      Provider<SignListPresenter> mPresenterProvider, Provider<OrderListAdapter> mAdapterProvider) {
    return new SignFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SignFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first, then the adapter.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // get is called on every injection, so whether two fragments share an adapter depends on how
    // that provider is scoped.
    instance.mAdapter = mAdapterProvider.get();
  }
}
