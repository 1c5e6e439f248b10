/*
 * Supplies MyServiceAdapter instances, building a fresh adapter with the no-argument constructor
 * on every get() and then applying the members injector held since construction. create() only
 * wraps the injector in a new factory and does no injection itself.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyServiceAdapter_Factory implements Factory<MyServiceAdapter> {
  private final MembersInjector<MyServiceAdapter> myServiceAdapterMembersInjector;

  public MyServiceAdapter_Factory(MembersInjector<MyServiceAdapter> myServiceAdapterMembersInjector) {
    this.myServiceAdapterMembersInjector = myServiceAdapterMembersInjector;
  }

  @Override
  public MyServiceAdapter get() {
    return MembersInjectors.injectMembers(myServiceAdapterMembersInjector, new MyServiceAdapter());
  }

  public static Factory<MyServiceAdapter> create(MembersInjector<MyServiceAdapter> myServiceAdapterMembersInjector) {
    return new MyServiceAdapter_Factory(myServiceAdapterMembersInjector);
  }
}
