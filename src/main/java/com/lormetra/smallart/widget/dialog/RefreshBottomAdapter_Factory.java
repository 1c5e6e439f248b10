package com.lormetra.smallart.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds RefreshBottomAdapter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class RefreshBottomAdapter_Factory implements Factory<RefreshBottomAdapter> {
  private final MembersInjector<RefreshBottomAdapter> refreshBottomAdapterMembersInjector;

  public RefreshBottomAdapter_Factory(MembersInjector<RefreshBottomAdapter> refreshBottomAdapterMembersInjector) {
    this.refreshBottomAdapterMembersInjector = refreshBottomAdapterMembersInjector;
  }

  @Override
  public RefreshBottomAdapter get() {
    // Members are injected after the constructor runs, so the constructor must not depend on
    // injected fields.
    return MembersInjectors.injectMembers(refreshBottomAdapterMembersInjector, new RefreshBottomAdapter());
  }

  /**
   * Static entry used when wiring the graph; returns a new factory around the given injector.
   */
  public static Factory<RefreshBottomAdapter> create(
      MembersInjector<RefreshBottomAdapter> refreshBottomAdapterMembersInjector) {
    return new RefreshBottomAdapter_Factory(refreshBottomAdapterMembersInjector);
  }
}
