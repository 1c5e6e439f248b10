package com.lormetra.smallart.ui.activity.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds MessagePresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  /**
   * Applied to every new instance before get() returns it.
   */
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
  }

  @Override
  public MessagePresenter get() {
    // Built with the no-argument constructor, so everything else the presenter needs must arrive
    // through member injection.
    return MembersInjectors.injectMembers(messagePresenterMembersInjector, new MessagePresenter());
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
    return new MessagePresenter_Factory(messagePresenterMembersInjector);
  }
}
