/*
 * Reports a share's integer status together with the social platform it targeted.
 */
package com.lormetra.smallart.ui.activity.player;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareListener {
  void onShare(int status,SHARE_MEDIA media);
}
