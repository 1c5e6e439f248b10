/*
 * Supplies MessageAdapter objects to Dagger. Every get call constructs a new adapter and runs the
 * stored members injector on it, so repeated calls return separate instances.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageAdapter_Factory implements Factory<MessageAdapter> {
  private final MembersInjector<MessageAdapter> messageAdapterMembersInjector;

  public MessageAdapter_Factory(MembersInjector<MessageAdapter> messageAdapterMembersInjector) {
    this.messageAdapterMembersInjector = messageAdapterMembersInjector;
  }

  @Override
  public MessageAdapter get() {
    return MembersInjectors.injectMembers(messageAdapterMembersInjector, new MessageAdapter());
  }

  public static Factory<MessageAdapter> create(
      MembersInjector<MessageAdapter> messageAdapterMembersInjector) {
    return new MessageAdapter_Factory(messageAdapterMembersInjector);
  }
}
