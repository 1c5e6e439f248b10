/*
 * Dagger factory that makes a ShareAdapter with its no-argument constructor and then runs the
 * supplied members injector on it; create wraps an injector in a new factory.
 */
package com.lormetra.smallart.widget.dialog.share;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareAdapter_Factory implements Factory<ShareAdapter> {
  private final MembersInjector<ShareAdapter> shareAdapterMembersInjector;

  public ShareAdapter_Factory(MembersInjector<ShareAdapter> shareAdapterMembersInjector) {
    this.shareAdapterMembersInjector = shareAdapterMembersInjector;
  }

  @Override
  public ShareAdapter get() {
    // Each call to get builds a new adapter; nothing is cached between calls.
    return MembersInjectors.injectMembers(shareAdapterMembersInjector, new ShareAdapter());
  }

  public static Factory<ShareAdapter> create(MembersInjector<ShareAdapter> shareAdapterMembersInjector) {
    return new ShareAdapter_Factory(shareAdapterMembersInjector);
  }
}
