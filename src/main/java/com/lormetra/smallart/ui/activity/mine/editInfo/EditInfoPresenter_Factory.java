/*
 * Supplies EditInfoPresenter instances for Dagger. Each get() builds a new presenter with the
 * no-argument constructor and runs the stored members injector on it before returning it, so no
 * instance is shared between calls. create() is a static shorthand for the constructor.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditInfoPresenter_Factory implements Factory<EditInfoPresenter> {
  private final MembersInjector<EditInfoPresenter> editInfoPresenterMembersInjector;

  public EditInfoPresenter_Factory(
      MembersInjector<EditInfoPresenter> editInfoPresenterMembersInjector) {
    this.editInfoPresenterMembersInjector = editInfoPresenterMembersInjector;
  }

  @Override
  public EditInfoPresenter get() {
    return MembersInjectors.injectMembers(
        editInfoPresenterMembersInjector, new EditInfoPresenter());
  }

  public static Factory<EditInfoPresenter> create(
      MembersInjector<EditInfoPresenter> editInfoPresenterMembersInjector) {
    return new EditInfoPresenter_Factory(editInfoPresenterMembersInjector);
  }
}
