package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Supplies SearchResultAdapter instances: each get() builds a new adapter with the no-argument
 * constructor and applies the members injector given at construction. The static create() wraps an
 * injector in a new factory without building an adapter.
 */
public final class SearchResultAdapter_Factory implements Factory<SearchResultAdapter> {
  private final MembersInjector<SearchResultAdapter> searchResultAdapterMembersInjector;

  public SearchResultAdapter_Factory(MembersInjector<SearchResultAdapter> searchResultAdapterMembersInjector) {
    this.searchResultAdapterMembersInjector = searchResultAdapterMembersInjector;
  }

  @Override
  public SearchResultAdapter get() {
    return MembersInjectors.injectMembers(searchResultAdapterMembersInjector, new SearchResultAdapter());
  }

  public static Factory<SearchResultAdapter> create(MembersInjector<SearchResultAdapter> searchResultAdapterMembersInjector) {
    return new SearchResultAdapter_Factory(searchResultAdapterMembersInjector);
  }
}
