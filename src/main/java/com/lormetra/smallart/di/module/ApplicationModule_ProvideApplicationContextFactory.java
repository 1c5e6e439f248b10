package com.lormetra.smallart.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideApplicationContext().
 * Each get() asks the module again; the component decides whether the result is cached.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  /**
   * No caching here; DaggerApplicationComponent wraps this factory in DoubleCheck to get a single
   * instance.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null context throws NullPointerException with this message instead of being handed on.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
