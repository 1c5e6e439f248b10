/*
 * Injects a HomeSpaceFragment's presenter through the base fragment's injector. No adapter is
 * injected, since HomeSpaceFragment creates its adapter itself in initView. A null fragment is
 * rejected with a NullPointerException before any injection.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSpaceFragment_MembersInjector implements MembersInjector<HomeSpaceFragment> {
  private final Provider<HomeSpacePresenter> mPresenterProvider;

  public HomeSpaceFragment_MembersInjector(Provider<HomeSpacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSpaceFragment> create(
      Provider<HomeSpacePresenter> mPresenterProvider) {
    return new HomeSpaceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSpaceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
