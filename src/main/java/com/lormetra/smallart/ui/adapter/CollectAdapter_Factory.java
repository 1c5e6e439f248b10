/*
 * Dagger factory for CollectAdapter. get builds a new adapter with its no-argument constructor and
 * runs the stored members injector on it before returning it. create wraps a given injector in a
 * new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectAdapter_Factory implements Factory<CollectAdapter> {
  private final MembersInjector<CollectAdapter> collectAdapterMembersInjector;

  public CollectAdapter_Factory(MembersInjector<CollectAdapter> collectAdapterMembersInjector) {
    this.collectAdapterMembersInjector = collectAdapterMembersInjector;
  }

  @Override
  public CollectAdapter get() {
    // Each call returns a fresh adapter, not a shared one.
    return MembersInjectors.injectMembers(collectAdapterMembersInjector, new CollectAdapter());
  }

  public static Factory<CollectAdapter> create(
      MembersInjector<CollectAdapter> collectAdapterMembersInjector) {
    return new CollectAdapter_Factory(collectAdapterMembersInjector);
  }
}
