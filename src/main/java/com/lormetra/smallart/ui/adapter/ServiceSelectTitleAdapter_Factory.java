/*
 * Builds ServiceSelectTitleAdapter instances for Dagger. Each get() asks the provider for a
 * listener, constructs the adapter with it, then runs the members injector on the new adapter
 * before returning it. create is the static entry point and takes the same two dependencies as the
 * constructor.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceSelectTitleAdapter_Factory implements Factory<ServiceSelectTitleAdapter> {
  private final MembersInjector<ServiceSelectTitleAdapter> serviceSelectTitleAdapterMembersInjector;

  private final Provider<ServiceTitleCheckListener> mListenerProvider;

  public ServiceSelectTitleAdapter_Factory(
      MembersInjector<ServiceSelectTitleAdapter> serviceSelectTitleAdapterMembersInjector,
      Provider<ServiceTitleCheckListener> mListenerProvider) {
    this.serviceSelectTitleAdapterMembersInjector = serviceSelectTitleAdapterMembersInjector;
    this.mListenerProvider = mListenerProvider;
  }

  @Override
  public ServiceSelectTitleAdapter get() {
    // Member injection runs on the fully built instance, so any injected fields are set after the
    // constructor has already registered its row click listener.
    return MembersInjectors.injectMembers(
        serviceSelectTitleAdapterMembersInjector, new ServiceSelectTitleAdapter(mListenerProvider.get()));
  }

  public static Factory<ServiceSelectTitleAdapter> create(
      MembersInjector<ServiceSelectTitleAdapter> serviceSelectTitleAdapterMembersInjector,
      Provider<ServiceTitleCheckListener> mListenerProvider) {
    return new ServiceSelectTitleAdapter_Factory(serviceSelectTitleAdapterMembersInjector, mListenerProvider);
  }
}
