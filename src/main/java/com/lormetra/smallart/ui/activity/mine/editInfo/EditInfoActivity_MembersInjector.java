/*
 * Dagger members injector for EditInfoActivity. It keeps the EditInfoPresenter provider and passes
 * it to BaseBarActivity_MembersInjector, which assigns the activity's presenter.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInfoActivity_MembersInjector implements MembersInjector<EditInfoActivity> {
    private final Provider<EditInfoPresenter> mPresenterProvider;

    public EditInfoActivity_MembersInjector(Provider<EditInfoPresenter> p_mPresenterProvider) {
        this.mPresenterProvider = p_mPresenterProvider;
    }

    /**
     * Static factory that wraps the given provider in a new injector.
     */
    public static MembersInjector<EditInfoActivity> create(Provider<EditInfoPresenter> p_mPresenterProvider) {
        return new EditInfoActivity_MembersInjector(p_mPresenterProvider);
    }

    @Override
    public void injectMembers(EditInfoActivity instance) {
        // A null instance throws NullPointerException instead of being ignored.
        if (instance != null) {
            BaseBarActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
