/*
 * Fills AttestationActivity's phone, code and password fields from the Intent extras of the same
 * names when ARouter injects the activity. An absent extra leaves its field null, which the
 * activity treats as the path with no phone.
 */
package com.lormetra.smallart.ui.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttestationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttestationActivity substitute = (AttestationActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.password = substitute.getIntent().getStringExtra("password");
  }
}
