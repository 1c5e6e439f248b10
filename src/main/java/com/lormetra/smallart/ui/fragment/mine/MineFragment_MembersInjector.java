/*
 * Dagger members injector for MineFragment. It sets the presenter through
 * BaseFragment_MembersInjector and the service adapter by assigning the public myAdapter field
 * directly, taking each value from its provider at injection time.
 */
package com.lormetra.smallart.ui.fragment.mine;

import com.lormetra.smallart.base.BaseFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.MyServiceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<MyServiceAdapter> myAdapterProvider;

  public MineFragment_MembersInjector(
      Provider<MinePresenter> mPresenterProvider, Provider<MyServiceAdapter> myAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.myAdapterProvider = myAdapterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPresenterProvider, Provider<MyServiceAdapter> myAdapterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider, myAdapterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment fails at once with a message, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected through the base fragment's injector because mPresenter is
    // declared in BaseFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.myAdapter = myAdapterProvider.get();
  }
}
