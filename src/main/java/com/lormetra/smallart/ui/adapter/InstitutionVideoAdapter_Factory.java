/*
 * Supplies InstitutionVideoAdapter objects to Dagger. Every get call constructs a new adapter,
 * which registers its click handler, and then runs the stored members injector on it before
 * returning it.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InstitutionVideoAdapter_Factory implements Factory<InstitutionVideoAdapter> {
  private final MembersInjector<InstitutionVideoAdapter> institutionVideoAdapterMembersInjector;

  public InstitutionVideoAdapter_Factory(
      MembersInjector<InstitutionVideoAdapter> institutionVideoAdapterMembersInjector) {
    this.institutionVideoAdapterMembersInjector = institutionVideoAdapterMembersInjector;
  }

  @Override
  public InstitutionVideoAdapter get() {
    // No instance is kept, so repeated calls return distinct adapters.
    return MembersInjectors.injectMembers(institutionVideoAdapterMembersInjector, new InstitutionVideoAdapter());
  }

  public static Factory<InstitutionVideoAdapter> create(
      MembersInjector<InstitutionVideoAdapter> institutionVideoAdapterMembersInjector) {
    return new InstitutionVideoAdapter_Factory(institutionVideoAdapterMembersInjector);
  }
}
