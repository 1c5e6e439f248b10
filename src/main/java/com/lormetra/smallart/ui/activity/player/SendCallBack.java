package com.lormetra.smallart.ui.activity.player;

/**
 * Callback from the comment input to its host: isChild tells a reply to the comment commentId
 * from a comment on the video.
 */
public interface SendCallBack {
  void send(boolean isChild, String commentId);

  void showReport();
}
