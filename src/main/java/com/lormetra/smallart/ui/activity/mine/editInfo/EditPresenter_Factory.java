/*
 * Dagger factory for EditPresenter. get() creates a fresh presenter on every call and applies the
 * stored members injector before returning it, and create() wraps the constructor.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditPresenter_Factory implements Factory<EditPresenter> {
  /**
   * Injector applied to every presenter that get() builds; it is fixed when the factory is
   * constructed.
   */
  private final MembersInjector<EditPresenter> editPresenterMembersInjector;

  public EditPresenter_Factory(MembersInjector<EditPresenter> editPresenterMembersInjector) {
    this.editPresenterMembersInjector = editPresenterMembersInjector;
  }

  @Override
  public EditPresenter get() {
    return MembersInjectors.injectMembers(editPresenterMembersInjector, new EditPresenter());
  }

  public static Factory<EditPresenter> create(
      MembersInjector<EditPresenter> editPresenterMembersInjector) {
    return new EditPresenter_Factory(editPresenterMembersInjector);
  }
}
