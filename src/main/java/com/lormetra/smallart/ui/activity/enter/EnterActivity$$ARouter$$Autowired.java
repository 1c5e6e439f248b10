/*
 * Copies the integer "id" extra from the target EnterActivity's launch intent into its id field.
 * The field's current value is the default, so a missing extra leaves it unchanged.
 */
package com.lormetra.smallart.ui.activity.enter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnterActivity substitute = (EnterActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
