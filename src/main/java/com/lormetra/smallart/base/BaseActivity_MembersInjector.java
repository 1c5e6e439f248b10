/*
 * Sets an activity's presenter field from a provider, asking the provider again on every call. The
 * instance method rejects a null target with a NullPointerException. The static injectMPresenter
 * assigns without that check. Whether activities share a presenter depends on the scope of the
 * provider it is given.
 */
package com.lormetra.smallart.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter field of BaseActivity.
 */
public final class BaseActivity_MembersInjector<T extends BaseContract.BasePresenter> implements MembersInjector<BaseActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BaseContract.BasePresenter> MembersInjector<BaseActivity<T>> create(Provider<T> mPresenterProvider) {
        return new BaseActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static <T extends BaseContract.BasePresenter> void injectMPresenter(BaseActivity<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
