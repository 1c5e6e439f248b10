/*
 * Dagger factory for DynamicDetailsPresenter: create wraps a members injector, and each get call
 * builds a new presenter through its @Inject constructor and then runs that injector on it.
 */
package com.lormetra.smallart.ui.activity.mine.dynamicdetails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicDetailsPresenter_Factory implements Factory<DynamicDetailsPresenter> {
    private final MembersInjector<DynamicDetailsPresenter> dynamicDetailsPresenterMembersInjector;

    public DynamicDetailsPresenter_Factory(MembersInjector<DynamicDetailsPresenter> dynamicDetailsPresenterMembersInjector) {
        this.dynamicDetailsPresenterMembersInjector = dynamicDetailsPresenterMembersInjector;
    }

    @Override
    public DynamicDetailsPresenter get() {
        // A fresh presenter is built on every get, so separate callers never share one instance.
        return MembersInjectors.injectMembers(dynamicDetailsPresenterMembersInjector, new DynamicDetailsPresenter());
    }

    public static Factory<DynamicDetailsPresenter> create(
            MembersInjector<DynamicDetailsPresenter> dynamicDetailsPresenterMembersInjector) {
        return new DynamicDetailsPresenter_Factory(dynamicDetailsPresenterMembersInjector);
    }
}
