/*
 * Fills a FeedBackActivity's presenter field from a provider, handing the assignment to the base
 * activity's injector.
 */
package com.lormetra.smallart.ui.activity.mine.feed;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector
        implements MembersInjector<FeedBackActivity> {
    private final Provider<FeedBackPresenter> mPresenterProvider;

    public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FeedBackActivity> create(
            Provider<FeedBackPresenter> mPresenterProvider) {
        return new FeedBackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        // A null target is rejected with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field is declared on BaseBarActivity, so that class's injector assigns it
        // for this subclass.
        BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
