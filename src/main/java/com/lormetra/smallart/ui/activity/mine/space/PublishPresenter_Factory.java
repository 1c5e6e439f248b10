/*
 * Supplies PublishPresenter instances for dependency injection. Each get() builds a new presenter
 * with its no-argument constructor and then runs the given members injector on it, so no instance
 * is shared between calls.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  private final MembersInjector<PublishPresenter> publishPresenterMembersInjector;

  public PublishPresenter_Factory(
      MembersInjector<PublishPresenter> publishPresenterMembersInjector) {
    this.publishPresenterMembersInjector = publishPresenterMembersInjector;
  }

  @Override
  public PublishPresenter get() {
    return MembersInjectors.injectMembers(publishPresenterMembersInjector, new PublishPresenter());
  }

  public static Factory<PublishPresenter> create(
      MembersInjector<PublishPresenter> publishPresenterMembersInjector) {
    return new PublishPresenter_Factory(publishPresenterMembersInjector);
  }
}
