/*
 * Copies routing extras into a PublishActivity: the string extra id and the int extras type and
 * user_id. When an int extra is absent, the field keeps its current value; a missing id becomes
 * null.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.user_id = substitute.getIntent().getIntExtra("user_id", substitute.user_id);
  }
}
