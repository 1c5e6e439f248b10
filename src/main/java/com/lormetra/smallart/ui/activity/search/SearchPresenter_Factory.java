/*
 * Provides SearchPresenter instances for injection. Each get() builds a new presenter and runs the
 * given members injector on it before returning it; this factory keeps no cached instance.
 */
package com.lormetra.smallart.ui.activity.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  public SearchPresenter_Factory(MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
  }

  @Override
  public SearchPresenter get() {
    // The constructor takes no arguments, so all injected state comes from the members injector.
    return MembersInjectors.injectMembers(searchPresenterMembersInjector, new SearchPresenter());
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector);
  }
}
