/*
 * Dagger members injector for EditContentActivity. It holds the presenter provider and passes it
 * to BaseBarActivity_MembersInjector, which sets the presenter on the activity.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditContentActivity_MembersInjector implements MembersInjector<EditContentActivity> {
    private final Provider<EditPresenter> mPresenterProvider;

    public EditContentActivity_MembersInjector(Provider<EditPresenter> p_mPresenterProvider) {
        this.mPresenterProvider = p_mPresenterProvider;
    }

    /**
     * Static factory, equivalent to calling the constructor with the same provider.
     */
    public static MembersInjector<EditContentActivity> create(Provider<EditPresenter> p_mPresenterProvider) {
        return new EditContentActivity_MembersInjector(p_mPresenterProvider);
    }

    @Override
    public void injectMembers(EditContentActivity instance) {
        // A null instance is rejected with a NullPointerException rather than silently skipped.
        if (instance != null) {
            BaseBarActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
