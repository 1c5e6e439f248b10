package com.lormetra.smallart.ui.activity.player;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Reads the "videoId" extra that PlayerActivity.start puts into the Intent. It is null if the
 * extra is absent.
 */
public class PlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayerActivity substitute = (PlayerActivity)target;
    // The key must match the one in PlayerActivity.start. A rename on either side leaves videoId
    // null.
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
  }
}
