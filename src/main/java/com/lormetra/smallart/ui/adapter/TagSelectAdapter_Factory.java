/*
 * Provides TagSelectAdapter instances: get() builds one with the no-argument constructor and then
 * applies the members injector. create wraps the injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagSelectAdapter_Factory implements Factory<TagSelectAdapter> {
  private final MembersInjector<TagSelectAdapter> tagSelectAdapterMembersInjector;

  public TagSelectAdapter_Factory(MembersInjector<TagSelectAdapter> tagSelectAdapterMembersInjector) {
    this.tagSelectAdapterMembersInjector = tagSelectAdapterMembersInjector;
  }

  @Override
  public TagSelectAdapter get() {
    return MembersInjectors.injectMembers(
        tagSelectAdapterMembersInjector, new TagSelectAdapter());
  }

  public static Factory<TagSelectAdapter> create(
      MembersInjector<TagSelectAdapter> tagSelectAdapterMembersInjector) {
    return new TagSelectAdapter_Factory(tagSelectAdapterMembersInjector);
  }
}
