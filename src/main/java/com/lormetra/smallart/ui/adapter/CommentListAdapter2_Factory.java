/*
 * Dagger factory for CommentListAdapter2. get constructs a new adapter with its no-argument
 * constructor and runs the stored members injector on it before returning it. create builds a
 * factory around a given injector.
 */
package com.lormetra.smallart.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentListAdapter2_Factory implements Factory<CommentListAdapter2> {
  private final MembersInjector<CommentListAdapter2> commentListAdapter2MembersInjector;

  public CommentListAdapter2_Factory(
      MembersInjector<CommentListAdapter2> commentListAdapter2MembersInjector) {
    this.commentListAdapter2MembersInjector = commentListAdapter2MembersInjector;
  }

  @Override
  public CommentListAdapter2 get() {
    // Each call to get yields a separate adapter instance.
    return MembersInjectors.injectMembers(
        commentListAdapter2MembersInjector, new CommentListAdapter2());
  }

  public static Factory<CommentListAdapter2> create(
      MembersInjector<CommentListAdapter2> commentListAdapter2MembersInjector) {
    return new CommentListAdapter2_Factory(commentListAdapter2MembersInjector);
  }
}
