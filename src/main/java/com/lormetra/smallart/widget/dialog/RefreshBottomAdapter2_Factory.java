package com.lormetra.smallart.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds RefreshBottomAdapter2 for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class RefreshBottomAdapter2_Factory implements Factory<RefreshBottomAdapter2> {
  private final MembersInjector<RefreshBottomAdapter2> refreshBottomAdapter2MembersInjector;

  public RefreshBottomAdapter2_Factory(MembersInjector<RefreshBottomAdapter2> refreshBottomAdapter2MembersInjector) {
    this.refreshBottomAdapter2MembersInjector = refreshBottomAdapter2MembersInjector;
  }

  @Override
  public RefreshBottomAdapter2 get() {
    // Members are injected after the constructor returns, so the constructor cannot use injected
    // fields.
    return MembersInjectors.injectMembers(refreshBottomAdapter2MembersInjector, new RefreshBottomAdapter2());
  }

  /**
   * Static entry used when wiring the graph; each call wraps the given injector in a new factory.
   */
  public static Factory<RefreshBottomAdapter2> create(
      MembersInjector<RefreshBottomAdapter2> refreshBottomAdapter2MembersInjector) {
    return new RefreshBottomAdapter2_Factory(refreshBottomAdapter2MembersInjector);
  }
}
