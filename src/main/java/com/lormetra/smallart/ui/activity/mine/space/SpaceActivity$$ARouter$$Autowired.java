/*
 * Copies the route extras "user_id" and "isUser" from the target SpaceActivity's intent into its
 * fields.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpaceActivity substitute = (SpaceActivity)target;
    // The field's current value is passed as the fallback, so a missing extra leaves user_id or
    // isUser unchanged.
    substitute.user_id = substitute.getIntent().getIntExtra("user_id", substitute.user_id);
    substitute.isUser = substitute.getIntent().getBooleanExtra("isUser", substitute.isUser);
  }
}
