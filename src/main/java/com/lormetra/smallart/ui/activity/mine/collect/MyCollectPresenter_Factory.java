/*
 * Provides MyCollectPresenter instances: get builds a new presenter with its no-argument
 * constructor on each call and passes it through the given members injector before returning it;
 * the static create wraps an injector in a new factory.
 */
package com.lormetra.smallart.ui.activity.mine.collect;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCollectPresenter_Factory implements Factory<MyCollectPresenter> {
  private final MembersInjector<MyCollectPresenter> myCollectPresenterMembersInjector;

  public MyCollectPresenter_Factory(
      MembersInjector<MyCollectPresenter> myCollectPresenterMembersInjector) {
    this.myCollectPresenterMembersInjector = myCollectPresenterMembersInjector;
  }

  @Override
  public MyCollectPresenter get() {
    return MembersInjectors.injectMembers(
        myCollectPresenterMembersInjector, new MyCollectPresenter());
  }

  public static Factory<MyCollectPresenter> create(
      MembersInjector<MyCollectPresenter> myCollectPresenterMembersInjector) {
    return new MyCollectPresenter_Factory(myCollectPresenterMembersInjector);
  }
}
