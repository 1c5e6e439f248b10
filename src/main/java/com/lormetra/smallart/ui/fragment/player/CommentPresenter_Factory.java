package com.lormetra.smallart.ui.fragment.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds CommentPresenter for injection. It creates a fresh instance on every get() and then applies
 * member injection, so no instance is shared unless a scope above caches it.
 */
public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  public CommentPresenter_Factory(MembersInjector<CommentPresenter> commentPresenterMembersInjector) {
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
  }

  @Override
  public CommentPresenter get() {
    // The no-argument constructor runs first and members are injected after it, so the constructor
    // cannot rely on injected fields.
    return MembersInjectors.injectMembers(commentPresenterMembersInjector, new CommentPresenter());
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector) {
    return new CommentPresenter_Factory(commentPresenterMembersInjector);
  }
}
