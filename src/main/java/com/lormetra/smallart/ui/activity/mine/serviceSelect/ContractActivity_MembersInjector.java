/*
 * Injects ContractActivity's presenter. injectMembers rejects a null instance with a
 * NullPointerException, then has the BaseBarActivity injector fill mPresenter from the provider
 * held since construction.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractActivity_MembersInjector implements MembersInjector<ContractActivity> {
  private final Provider<ContractPresenter> mPresenterProvider;

  public ContractActivity_MembersInjector(Provider<ContractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractActivity> create(
      Provider<ContractPresenter> mPresenterProvider) {
    return new ContractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base class, so the base class's injector does the
    // assignment.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
