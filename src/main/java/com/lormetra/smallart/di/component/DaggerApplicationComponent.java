/*
 * Builder collects the ApplicationModule, build() insists it was given, and the constructor wires
 * the provider chain once; getApplication() then reads through that chain.
 */
package com.lormetra.smallart.di.component;

import android.content.Context;

import com.lormetra.smallart.di.module.ApplicationModule;
import com.lormetra.smallart.di.module.ApplicationModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the whole app. It only exposes the application context, which is cached
 * once per component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Assigned once in initialize; DoubleCheck does its own locking, so getApplication can read it
   * from any thread.
   */
  private Provider<Context> provideApplicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // PerApp scope: the module method runs at most once for this component.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
  }

  @Override
  public Context getApplication() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Fails at build time, not on the first getApplication call, when no module was supplied.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module throws NullPointerException here, so build() sees null only when this setter
      // was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
