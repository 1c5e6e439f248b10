/*
 * Supplies FeedBackPresenter instances: each get() constructs a new presenter and runs the members
 * injector on it before returning it.
 */
package com.lormetra.smallart.ui.activity.mine.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
    private final MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

    public FeedBackPresenter_Factory(MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector) {
        this.feedBackPresenterMembersInjector = feedBackPresenterMembersInjector;
    }

    @Override
    public FeedBackPresenter get() {
        // No instance is cached, so every caller of get() receives a separate presenter.
        return MembersInjectors.injectMembers(feedBackPresenterMembersInjector, new FeedBackPresenter());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static Factory<FeedBackPresenter> create(MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector) {
        return new FeedBackPresenter_Factory(feedBackPresenterMembersInjector);
    }
}
