/*
 * Copies the user_id, isUser and isDynamics intent extras into a SpaceActivity2 when ARouter
 * injects it; each absent extra falls back to the field's current value.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpaceActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a SpaceActivity2, and the fields are assigned directly, so they
    // must not be private.
    SpaceActivity2 substitute = (SpaceActivity2)target;
    substitute.user_id = substitute.getIntent().getIntExtra("user_id", substitute.user_id);
    substitute.isUser = substitute.getIntent().getBooleanExtra("isUser", substitute.isUser);
    substitute.isDynamics = substitute.getIntent().getBooleanExtra("isDynamics", substitute.isDynamics);
  }
}
