/*
 * Supplies ChannelPresenter instances for Dagger: each get() builds a new presenter with its
 * no-argument constructor, runs the stored members injector over it and then returns it.
 */
package com.lormetra.smallart.ui.fragment.channel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
  private final MembersInjector<ChannelPresenter> channelPresenterMembersInjector;

  public ChannelPresenter_Factory(
      MembersInjector<ChannelPresenter> channelPresenterMembersInjector) {
    this.channelPresenterMembersInjector = channelPresenterMembersInjector;
  }

  @Override
  public ChannelPresenter get() {
    return MembersInjectors.injectMembers(
        channelPresenterMembersInjector, new ChannelPresenter());
  }

  /**
   * Static entry point that wraps the given members injector in a new factory.
   */
  public static Factory<ChannelPresenter> create(
      MembersInjector<ChannelPresenter> channelPresenterMembersInjector) {
    return new ChannelPresenter_Factory(channelPresenterMembersInjector);
  }
}
