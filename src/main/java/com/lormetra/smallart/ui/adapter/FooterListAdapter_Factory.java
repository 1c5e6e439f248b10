/*
 * Supplies FooterListAdapter instances for injection. get creates a new adapter, applies the
 * stored members injector to it and returns it. create wraps a given injector in a new factory
 * instance.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FooterListAdapter_Factory implements Factory<FooterListAdapter> {
  private final MembersInjector<FooterListAdapter> footerListAdapterMembersInjector;

  public FooterListAdapter_Factory(
      MembersInjector<FooterListAdapter> footerListAdapterMembersInjector) {
    this.footerListAdapterMembersInjector = footerListAdapterMembersInjector;
  }

  @Override
  public FooterListAdapter get() {
    // A fresh adapter is built on every call.
    return MembersInjectors.injectMembers(
        footerListAdapterMembersInjector, new FooterListAdapter());
  }

  public static Factory<FooterListAdapter> create(
      MembersInjector<FooterListAdapter> footerListAdapterMembersInjector) {
    return new FooterListAdapter_Factory(footerListAdapterMembersInjector);
  }
}
