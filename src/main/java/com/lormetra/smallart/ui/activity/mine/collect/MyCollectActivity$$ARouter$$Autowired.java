/*
 * Copies the "type" int extra from the target activity's launching intent into its type field,
 * falling back to the field's current value (0 unless set before) when the extra is absent; it
 * also fetches the router's SerializationService.
 */
package com.lormetra.smallart.ui.activity.mine.collect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCollectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCollectActivity substitute = (MyCollectActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
