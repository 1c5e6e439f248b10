/*
 * Dagger factory for ActivityItemAdapter: get() creates a new adapter on every call and hands it
 * to the members injector given at construction before returning it. create() wraps an injector in
 * a new factory, which keeps no state beyond that injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityItemAdapter_Factory implements Factory<ActivityItemAdapter> {
  private final MembersInjector<ActivityItemAdapter> activityItemAdapterMembersInjector;

  public ActivityItemAdapter_Factory(MembersInjector<ActivityItemAdapter> activityItemAdapterMembersInjector) {
    this.activityItemAdapterMembersInjector = activityItemAdapterMembersInjector;
  }

  @Override
  public ActivityItemAdapter get() {
    return MembersInjectors.injectMembers(activityItemAdapterMembersInjector, new ActivityItemAdapter());
  }

  public static Factory<ActivityItemAdapter> create(MembersInjector<ActivityItemAdapter> activityItemAdapterMembersInjector) {
    return new ActivityItemAdapter_Factory(activityItemAdapterMembersInjector);
  }
}
