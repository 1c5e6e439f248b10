/*
 * Dagger factory for ActivityAdapter: each get() builds a new adapter and runs it through the
 * stored members injector before returning it, so no two calls share an instance. create() wraps
 * an injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityAdapter_Factory implements Factory<ActivityAdapter> {
  private final MembersInjector<ActivityAdapter> activityAdapterMembersInjector;

  public ActivityAdapter_Factory(MembersInjector<ActivityAdapter> activityAdapterMembersInjector) {
    this.activityAdapterMembersInjector = activityAdapterMembersInjector;
  }

  @Override
  public ActivityAdapter get() {
    return MembersInjectors.injectMembers(activityAdapterMembersInjector, new ActivityAdapter());
  }

  public static Factory<ActivityAdapter> create(MembersInjector<ActivityAdapter> activityAdapterMembersInjector) {
    return new ActivityAdapter_Factory(activityAdapterMembersInjector);
  }
}
