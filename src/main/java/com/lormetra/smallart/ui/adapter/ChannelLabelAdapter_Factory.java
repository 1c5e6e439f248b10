package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds ChannelLabelAdapter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class ChannelLabelAdapter_Factory implements Factory<ChannelLabelAdapter> {
  private final MembersInjector<ChannelLabelAdapter> channelLabelAdapterMembersInjector;

  public ChannelLabelAdapter_Factory(MembersInjector<ChannelLabelAdapter> channelLabelAdapterMembersInjector) {
    this.channelLabelAdapterMembersInjector = channelLabelAdapterMembersInjector;
  }

  @Override
  public ChannelLabelAdapter get() {
    // The no-argument constructor runs first and members are injected after it, so the constructor
    // cannot rely on injected fields.
    return MembersInjectors.injectMembers(channelLabelAdapterMembersInjector, new ChannelLabelAdapter());
  }

  public static Factory<ChannelLabelAdapter> create(
      MembersInjector<ChannelLabelAdapter> channelLabelAdapterMembersInjector) {
    return new ChannelLabelAdapter_Factory(channelLabelAdapterMembersInjector);
  }
}
