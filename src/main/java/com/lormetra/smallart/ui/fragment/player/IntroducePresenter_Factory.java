/*
 * Builds IntroducePresenter instances for dependency injection by running the presenter's
 * no-argument constructor and then passing the new object through the supplied members injector.
 */
package com.lormetra.smallart.ui.fragment.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntroducePresenter_Factory implements Factory<IntroducePresenter> {
  private final MembersInjector<IntroducePresenter> introducePresenterMembersInjector;

  public IntroducePresenter_Factory(MembersInjector<IntroducePresenter> introducePresenterMembersInjector) {
    this.introducePresenterMembersInjector = introducePresenterMembersInjector;
  }

  @Override
  public IntroducePresenter get() {
    // Each call to get creates a fresh presenter because nothing is cached here. Members are
    // injected after construction, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(introducePresenterMembersInjector, new IntroducePresenter());
  }

  public static Factory<IntroducePresenter> create(MembersInjector<IntroducePresenter> introducePresenterMembersInjector) {
    return new IntroducePresenter_Factory(introducePresenterMembersInjector);
  }
}
