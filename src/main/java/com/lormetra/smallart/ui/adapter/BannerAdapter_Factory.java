/*
 * Dagger factory for BannerAdapter: it creates a fresh adapter on each get() and passes it through
 * the members injector held since construction. create() is the static way to build the factory
 * from that injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BannerAdapter_Factory implements Factory<BannerAdapter> {
  private final MembersInjector<BannerAdapter> bannerAdapterMembersInjector;

  public BannerAdapter_Factory(MembersInjector<BannerAdapter> bannerAdapterMembersInjector) {
    this.bannerAdapterMembersInjector = bannerAdapterMembersInjector;
  }

  @Override
  public BannerAdapter get() {
    return MembersInjectors.injectMembers(bannerAdapterMembersInjector, new BannerAdapter());
  }

  public static Factory<BannerAdapter> create(MembersInjector<BannerAdapter> bannerAdapterMembersInjector) {
    return new BannerAdapter_Factory(bannerAdapterMembersInjector);
  }
}
