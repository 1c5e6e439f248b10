/*
 * Fills the injected fields of a MessageListActivity that already exists, using a presenter
 * provider and an adapter provider stored at construction. create simply calls the constructor,
 * and nothing is requested from either provider until injectMembers runs. Each injection reads
 * each provider once.
 */
package com.lormetra.smallart.ui.activity.message;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.MessageListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final javax.inject.Provider<MessageListPresenter> mPresenterProvider;

  private final javax.inject.Provider<MessageListAdapter> mAdapterProvider;

  public MessageListActivity_MembersInjector(
      javax.inject.Provider<MessageListPresenter> mPresenterProvider,
      javax.inject.Provider<MessageListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MessageListActivity> create(
      javax.inject.Provider<MessageListPresenter> mPresenterProvider,
      javax.inject.Provider<MessageListAdapter> mAdapterProvider) {
    return new MessageListActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    // A null target is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter belongs to the base activity, so the base class's injector assigns it from the
    // provider.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Direct assignment relies on mAdapter being visible from this class. MessageListActivity
    // declares it public.
    instance.mAdapter = mAdapterProvider.get();
  }
}
