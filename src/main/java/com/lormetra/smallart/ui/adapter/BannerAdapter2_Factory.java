/*
 * Dagger factory for BannerAdapter2: each get() builds a new adapter and runs it through the
 * stored members injector before returning it. create() wraps an injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BannerAdapter2_Factory implements Factory<BannerAdapter2> {
  private final MembersInjector<BannerAdapter2> bannerAdapter2MembersInjector;

  public BannerAdapter2_Factory(MembersInjector<BannerAdapter2> bannerAdapter2MembersInjector) {
    this.bannerAdapter2MembersInjector = bannerAdapter2MembersInjector;
  }

  @Override
  public BannerAdapter2 get() {
    // A new instance is made on each call, so no two callers share an adapter.
    return MembersInjectors.injectMembers(bannerAdapter2MembersInjector, new BannerAdapter2());
  }

  public static Factory<BannerAdapter2> create(MembersInjector<BannerAdapter2> bannerAdapter2MembersInjector) {
    return new BannerAdapter2_Factory(bannerAdapter2MembersInjector);
  }
}
