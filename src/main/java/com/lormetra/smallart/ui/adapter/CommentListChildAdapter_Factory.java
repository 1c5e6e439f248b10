/*
 * Dagger factory for CommentListChildAdapter. get creates an adapter with its no-argument
 * constructor and applies the stored members injector to it before returning it. create returns a
 * new factory around a given injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentListChildAdapter_Factory
    implements Factory<CommentListChildAdapter> {
  private final MembersInjector<CommentListChildAdapter> commentListChildAdapterMembersInjector;

  public CommentListChildAdapter_Factory(
      MembersInjector<CommentListChildAdapter> commentListChildAdapterMembersInjector) {
    this.commentListChildAdapterMembersInjector = commentListChildAdapterMembersInjector;
  }

  @Override
  public CommentListChildAdapter get() {
    // A new adapter is constructed on every call, and it is injected before it is handed out.
    return MembersInjectors.injectMembers(
        commentListChildAdapterMembersInjector, new CommentListChildAdapter());
  }

  public static Factory<CommentListChildAdapter> create(
      MembersInjector<CommentListChildAdapter> commentListChildAdapterMembersInjector) {
    return new CommentListChildAdapter_Factory(commentListChildAdapterMembersInjector);
  }
}
