/*
 * Sets the presenter field of a BaseBarActivity from a provider, asking the provider afresh on
 * every injection. The instance method throws NullPointerException for a null target. The static
 * injectMPresenter assigns directly, without that check. Whether activities share a presenter
 * depends on the provider's scope.
 */
package com.lormetra.smallart.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter field of BaseBarActivity.
 */
public final class BaseBarActivity_MembersInjector<T extends BaseContract.BasePresenter> implements MembersInjector<BaseBarActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseBarActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BaseContract.BasePresenter> MembersInjector<BaseBarActivity<T>> create(Provider<T> mPresenterProvider) {
        return new BaseBarActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseBarActivity<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static <T extends BaseContract.BasePresenter> void injectMPresenter(BaseBarActivity<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
