/*
 * Fills the injected fields of a MessageActivity that already exists, using two providers held
 * from construction. create and the constructor only store the providers, so nothing is resolved
 * until injectMembers runs, and each provider is read once per call.
 */
package com.lormetra.smallart.ui.activity.message;

import com.lormetra.smallart.base.BaseBarActivity_MembersInjector;
import com.lormetra.smallart.ui.adapter.MessageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final javax.inject.Provider<MessagePresenter> mPresenterProvider;

  private final javax.inject.Provider<MessageAdapter> mAdapterProvider;

  public MessageActivity_MembersInjector(
      javax.inject.Provider<MessagePresenter> mPresenterProvider,
      javax.inject.Provider<MessageAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      javax.inject.Provider<MessagePresenter> mPresenterProvider,
      javax.inject.Provider<MessageAdapter> mAdapterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null instance fails at once, before either provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared on the base activity rather than here, so the base class's injector
    // sets it.
    BaseBarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Plain field assignment works only because mAdapter is visible to this class; narrowing its
    // access in MessageActivity would break this line.
    instance.mAdapter = mAdapterProvider.get();
  }
}
