/*
 * Builds ListPresenter instances for Dagger. get() creates a new ListPresenter with its
 * no-argument constructor and runs the stored members injector on it, so each call returns a
 * fresh, member-injected object.
 */
package com.lormetra.smallart.ui.activity.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private final MembersInjector<ListPresenter> listPresenterMembersInjector;

  public ListPresenter_Factory(MembersInjector<ListPresenter> listPresenterMembersInjector) {
    this.listPresenterMembersInjector = listPresenterMembersInjector;
  }

  @Override
  public ListPresenter get() {
    return
        MembersInjectors.injectMembers(
            listPresenterMembersInjector, new ListPresenter());
  }

  public static Factory<ListPresenter> create(
      MembersInjector<ListPresenter> listPresenterMembersInjector) {
    return new ListPresenter_Factory(listPresenterMembersInjector);
  }
}
