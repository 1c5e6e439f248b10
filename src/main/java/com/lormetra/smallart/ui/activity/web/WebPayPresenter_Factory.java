/*
 * Dagger factory for WebPayPresenter. get builds a new presenter and runs it through the members
 * injector before returning it, and create wraps a given injector in a new factory.
 */
package com.lormetra.smallart.ui.activity.web;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WebPayPresenter_Factory implements Factory<WebPayPresenter> {
    private final MembersInjector<WebPayPresenter> webPayPresenterMembersInjector;

    public WebPayPresenter_Factory(MembersInjector<WebPayPresenter> webPayPresenterMembersInjector) {
        this.webPayPresenterMembersInjector = webPayPresenterMembersInjector;
    }

    @Override
    public WebPayPresenter get() {
        // Each get call returns a separate presenter, since nothing is cached here.
        return MembersInjectors.injectMembers(webPayPresenterMembersInjector, new WebPayPresenter());
    }

    public static Factory<WebPayPresenter> create(MembersInjector<WebPayPresenter> webPayPresenterMembersInjector) {
        return new WebPayPresenter_Factory(webPayPresenterMembersInjector);
    }
}
