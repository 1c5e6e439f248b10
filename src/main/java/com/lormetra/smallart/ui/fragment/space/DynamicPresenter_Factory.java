/*
 * Supplies DynamicPresenter instances. Each get call builds a new presenter with its no-argument
 * constructor and passes it through the given members injector before returning it. create is a
 * static shortcut for the constructor.
 */
package com.lormetra.smallart.ui.fragment.space;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector;

  public DynamicPresenter_Factory(MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector) {
    this.dynamicPresenterMembersInjector = dynamicPresenterMembersInjector;
  }

  @Override
  public DynamicPresenter get() {
    return MembersInjectors.injectMembers(dynamicPresenterMembersInjector, new DynamicPresenter());
  }

  public static Factory<DynamicPresenter> create(
      MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector) {
    return new DynamicPresenter_Factory(dynamicPresenterMembersInjector);
  }
}
