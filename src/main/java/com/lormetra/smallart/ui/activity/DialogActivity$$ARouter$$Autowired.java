/*
 * Fills a DialogActivity's state field from the "state" extra of its launching intent during
 * ARouter injection.
 */
package com.lormetra.smallart.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogActivity substitute = (DialogActivity)target;
    // Yields null if the intent has no "state" extra; the key must match the one
    // DialogActivity.start writes.
    substitute.state = substitute.getIntent().getStringExtra("state");
  }
}
