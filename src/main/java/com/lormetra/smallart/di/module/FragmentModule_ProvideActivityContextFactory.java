package com.lormetra.smallart.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FragmentModule.provideActivityContext().
 * Each get() asks the module again; the component decides whether the result is cached.
 */
public final class FragmentModule_ProvideActivityContextFactory implements Factory<Context> {
  /**
   * Kept by reference, not copied.
   */
  private final FragmentModule module;

  public FragmentModule_ProvideActivityContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws NullPointerException with this message if FragmentModule.provideActivityContext()
    // returns null.
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a separate factory around the given module.
   */
  public static Factory<Context> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityContextFactory(module);
  }
}
