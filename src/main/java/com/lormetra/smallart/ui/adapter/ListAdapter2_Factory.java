/*
 * Supplies ListAdapter2 objects to Dagger by constructing a new adapter on each get call and
 * running the stored members injector on it, so no instance is shared between calls.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListAdapter2_Factory implements Factory<ListAdapter2> {
  private final MembersInjector<ListAdapter2> listAdapter2MembersInjector;

  public ListAdapter2_Factory(MembersInjector<ListAdapter2> listAdapter2MembersInjector) {
    this.listAdapter2MembersInjector = listAdapter2MembersInjector;
  }

  @Override
  public ListAdapter2 get() {
    return MembersInjectors.injectMembers(listAdapter2MembersInjector, new ListAdapter2());
  }

  public static Factory<ListAdapter2> create(
      MembersInjector<ListAdapter2> listAdapter2MembersInjector) {
    return new ListAdapter2_Factory(listAdapter2MembersInjector);
  }
}
