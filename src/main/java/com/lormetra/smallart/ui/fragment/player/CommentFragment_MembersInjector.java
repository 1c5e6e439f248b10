/*
 * Fills a CommentFragment's injected members from two providers. The presenter is set through the
 * base fragment's injector, and the list adapter is assigned directly to the public mAdapter
 * field. The fragment's initInjector triggers this, and it must run before initView uses mAdapter.
 */
package com.lormetra.smallart.ui.fragment.player;

import com.lormetra.smallart.base.BaseLazyFragment_MembersInjector;
import com.lormetra.smallart.ui.adapter.CommentListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<CommentPresenter> mPresenterProvider;

  private final Provider<CommentListAdapter> mAdapterProvider;

  public CommentFragment_MembersInjector(
      Provider<CommentPresenter> mPresenterProvider,
      Provider<CommentListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CommentFragment> create(
      Provider<CommentPresenter> mPresenterProvider,
      Provider<CommentListAdapter> mAdapterProvider) {
    return new CommentFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // The field gets whatever the provider returns on this call; the provider's scope decides
    // whether that is a shared instance.
    instance.mAdapter = mAdapterProvider.get();
  }
}
