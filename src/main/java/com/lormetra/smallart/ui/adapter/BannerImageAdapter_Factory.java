/*
 * Dagger factory for BannerImageAdapter: each get() call returns a new, member-injected adapter,
 * using the injector stored when the factory was made. The static create() is the way to make one
 * from that injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BannerImageAdapter_Factory implements Factory<BannerImageAdapter> {
  private final MembersInjector<BannerImageAdapter> bannerImageAdapterMembersInjector;

  public BannerImageAdapter_Factory(MembersInjector<BannerImageAdapter> bannerImageAdapterMembersInjector) {
    this.bannerImageAdapterMembersInjector = bannerImageAdapterMembersInjector;
  }

  @Override
  public BannerImageAdapter get() {
    return MembersInjectors.injectMembers(bannerImageAdapterMembersInjector, new BannerImageAdapter());
  }

  public static Factory<BannerImageAdapter> create(MembersInjector<BannerImageAdapter> bannerImageAdapterMembersInjector) {
    return new BannerImageAdapter_Factory(bannerImageAdapterMembersInjector);
  }
}
