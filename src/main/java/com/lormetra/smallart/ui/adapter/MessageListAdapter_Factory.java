/*
 * Supplies MessageListAdapter instances: each get() builds a new adapter with its no-argument
 * constructor and runs it through the members injector given at construction. The static create()
 * wraps an injector in a new factory, so no instance is shared between calls.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageListAdapter_Factory implements Factory<MessageListAdapter> {
  private final MembersInjector<MessageListAdapter> messageListAdapterMembersInjector;

  public MessageListAdapter_Factory(MembersInjector<MessageListAdapter> messageListAdapterMembersInjector) {
    this.messageListAdapterMembersInjector = messageListAdapterMembersInjector;
  }

  @Override
  public MessageListAdapter get() {
    return MembersInjectors.injectMembers(messageListAdapterMembersInjector, new MessageListAdapter());
  }

  public static Factory<MessageListAdapter> create(MembersInjector<MessageListAdapter> messageListAdapterMembersInjector) {
    return new MessageListAdapter_Factory(messageListAdapterMembersInjector);
  }
}
