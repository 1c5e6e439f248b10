/*
 * Fills an OrderFragment's injected fields from two providers. The presenter is set through
 * BaseLazyFragment_MembersInjector, and the list adapter is assigned straight to the fragment's
 * mAdapter field. The constructor and the static create method only store the providers, and no
 * provider is asked for a value until injectMembers runs.
 */
package com.lormetra.smallart.ui.fragment.order;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  private final Provider<OrderListAdapter> mAdapterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider,
      Provider<OrderListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderPresenter> mPresenterProvider,
      Provider<OrderListAdapter> mAdapterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // A null fragment fails fast, before either provider is asked for a value, so no field is left
    // half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }
}
