/*
 * Dagger factory for CommentListAdapter. get makes a new adapter with the no-argument constructor
 * and passes it through the held members injector before returning it. The static create method
 * wraps an injector in a new factory.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentListAdapter_Factory implements Factory<CommentListAdapter> {
  private final MembersInjector<CommentListAdapter> commentListAdapterMembersInjector;

  public CommentListAdapter_Factory(
      MembersInjector<CommentListAdapter> commentListAdapterMembersInjector) {
    this.commentListAdapterMembersInjector = commentListAdapterMembersInjector;
  }

  @Override
  public CommentListAdapter get() {
    // No instance is cached, so every call to get produces a new adapter.
    return MembersInjectors.injectMembers(
        commentListAdapterMembersInjector, new CommentListAdapter());
  }

  public static Factory<CommentListAdapter> create(
      MembersInjector<CommentListAdapter> commentListAdapterMembersInjector) {
    return new CommentListAdapter_Factory(commentListAdapterMembersInjector);
  }
}
