/*
 * Supplies EditUpdatePresenter objects for dependency injection: get builds a new presenter with
 * the no-argument constructor and runs the stored members injector on it, so every call returns a
 * distinct object. create is a static wrapper around the constructor.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditUpdatePresenter_Factory implements Factory<EditUpdatePresenter> {
  private final MembersInjector<EditUpdatePresenter> editUpdatePresenterMembersInjector;

  public EditUpdatePresenter_Factory(
      MembersInjector<EditUpdatePresenter> editUpdatePresenterMembersInjector) {
    this.editUpdatePresenterMembersInjector = editUpdatePresenterMembersInjector;
  }

  @Override
  public EditUpdatePresenter get() {
    return MembersInjectors.injectMembers(
        editUpdatePresenterMembersInjector, new EditUpdatePresenter());
  }

  public static Factory<EditUpdatePresenter> create(
      MembersInjector<EditUpdatePresenter> editUpdatePresenterMembersInjector) {
    return new EditUpdatePresenter_Factory(editUpdatePresenterMembersInjector);
  }
}
