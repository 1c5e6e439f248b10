/*
 * Fills a SearchActivity's injected fields from five providers. injectMembers sets the presenter
 * through the base activity's helper and then takes one instance from each adapter provider.
 * Whether each get() returns a new or a shared instance depends on the providers passed in.
 */
package com.lormetra.smallart.ui.activity.search;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.HotSearchAdapter;
import com.lormetra.smallart.ui.adapter.ListAdapter2;
import com.lormetra.smallart.ui.adapter.SearchResultAdapter;
import com.lormetra.smallart.ui.adapter.TagSelectAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<TagSelectAdapter> mTagAdapterProvider;

  private final Provider<HotSearchAdapter> mAdapterProvider;

  private final Provider<SearchResultAdapter> resultAdapterProvider;

  private final Provider<ListAdapter2> mListAdapterProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers is called.
   */
  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider,
      Provider<TagSelectAdapter> mTagAdapterProvider, Provider<HotSearchAdapter> mAdapterProvider,
      Provider<SearchResultAdapter> resultAdapterProvider,
      Provider<ListAdapter2> mListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTagAdapterProvider = mTagAdapterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.resultAdapterProvider = resultAdapterProvider;
    this.mListAdapterProvider = mListAdapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider,
      Provider<TagSelectAdapter> mTagAdapterProvider, Provider<HotSearchAdapter> mAdapterProvider,
      Provider<SearchResultAdapter> resultAdapterProvider,
      Provider<ListAdapter2> mListAdapterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, mTagAdapterProvider, mAdapterProvider, resultAdapterProvider, mListAdapterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Rejects a null target before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base class, so it is set through that class's injector
    // helper instead of a direct assignment.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Calls each provider once per injection; the values are assigned directly to the activity's
    // public fields.
    instance.mTagAdapter = mTagAdapterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.resultAdapter = resultAdapterProvider.get();
    instance.mListAdapter = mListAdapterProvider.get();
  }
}
