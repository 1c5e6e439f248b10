/*
 * Dagger factory for BannerImageAdapter2: get() constructs a new adapter on every call and applies
 * the members injector supplied at construction before returning it. create() builds such a
 * factory from an injector, and the factory holds nothing else.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BannerImageAdapter2_Factory implements Factory<BannerImageAdapter2> {
  private final MembersInjector<BannerImageAdapter2> bannerImageAdapter2MembersInjector;

  public BannerImageAdapter2_Factory(MembersInjector<BannerImageAdapter2> bannerImageAdapter2MembersInjector) {
    this.bannerImageAdapter2MembersInjector = bannerImageAdapter2MembersInjector;
  }

  @Override
  public BannerImageAdapter2 get() {
    return MembersInjectors.injectMembers(bannerImageAdapter2MembersInjector, new BannerImageAdapter2());
  }

  public static Factory<BannerImageAdapter2> create(MembersInjector<BannerImageAdapter2> bannerImageAdapter2MembersInjector) {
    return new BannerImageAdapter2_Factory(bannerImageAdapter2MembersInjector);
  }
}
