package com.lormetra.smallart.ui.activity.player;

/**
 * Callback from the comment input to its host: isVideo tells a video comment from a reply.
 */
public interface SendCallBack {
  void send(boolean isVideo, String content);

  void showReport();
}
