/*
 * Supplies RecommendAdapter instances, creating a new one on every get() and applying the members
 * injector kept from construction. create() just wraps that injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendAdapter_Factory implements Factory<RecommendAdapter> {
  private final MembersInjector<RecommendAdapter> recommendAdapterMembersInjector;

  public RecommendAdapter_Factory(MembersInjector<RecommendAdapter> recommendAdapterMembersInjector) {
    this.recommendAdapterMembersInjector = recommendAdapterMembersInjector;
  }

  @Override
  public RecommendAdapter get() {
    return MembersInjectors.injectMembers(recommendAdapterMembersInjector, new RecommendAdapter());
  }

  public static Factory<RecommendAdapter> create(MembersInjector<RecommendAdapter> recommendAdapterMembersInjector) {
    return new RecommendAdapter_Factory(recommendAdapterMembersInjector);
  }
}
