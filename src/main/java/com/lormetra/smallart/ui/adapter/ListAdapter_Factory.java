/*
 * Supplies ListAdapter objects to Dagger: each get call builds a new adapter with its no-argument
 * constructor and passes it through the stored members injector before returning it.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListAdapter_Factory implements Factory<ListAdapter> {
  private final MembersInjector<ListAdapter> listAdapterMembersInjector;

  public ListAdapter_Factory(MembersInjector<ListAdapter> listAdapterMembersInjector) {
    this.listAdapterMembersInjector = listAdapterMembersInjector;
  }

  @Override
  public ListAdapter get() {
    return MembersInjectors.injectMembers(listAdapterMembersInjector, new ListAdapter());
  }

  public static Factory<ListAdapter> create(
      MembersInjector<ListAdapter> listAdapterMembersInjector) {
    return new ListAdapter_Factory(listAdapterMembersInjector);
  }
}
