/*
 * Creates a new MessageListPresenter with its no-argument constructor on each get call and runs it
 * through the stored members injector before returning it.
 */
package com.lormetra.smallart.ui.activity.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final MembersInjector<MessageListPresenter> messageListPresenterMembersInjector;

  public MessageListPresenter_Factory(
      MembersInjector<MessageListPresenter> messageListPresenterMembersInjector) {
    this.messageListPresenterMembersInjector = messageListPresenterMembersInjector;
  }

  @Override
  public MessageListPresenter get() {
    // MembersInjectors.injectMembers fills the injected members and returns the same instance it
    // was given.
    return MembersInjectors.injectMembers(messageListPresenterMembersInjector, new MessageListPresenter());
  }

  public static Factory<MessageListPresenter> create(
      MembersInjector<MessageListPresenter> messageListPresenterMembersInjector) {
    return new MessageListPresenter_Factory(messageListPresenterMembersInjector);
  }
}
