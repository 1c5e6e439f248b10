/*
 * ARouter injector that fills VideoActivity.user_id from the launching intent when inject is
 * called with the activity as target.
 */
package com.lormetra.smallart.ui.activity.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    // The current field value is the default, so a missing "user_id" extra leaves the field
    // unchanged (0 for a fresh activity).
    substitute.user_id = substitute.getIntent().getIntExtra("user_id", substitute.user_id);
  }
}
