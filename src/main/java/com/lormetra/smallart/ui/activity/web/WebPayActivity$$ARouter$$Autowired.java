/*
 * Copies the url, title, isAliPay and isList route extras from the launching Intent into a
 * WebPayActivity's fields when ARouter injection runs for it.
 */
package com.lormetra.smallart.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebPayActivity substitute = (WebPayActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Boolean extras fall back to the field's current value, so a missing isAliPay or isList keeps
    // what the activity already holds, which is false for an uninitialised boolean field.
    substitute.isAliPay = substitute.getIntent().getBooleanExtra("isAliPay", substitute.isAliPay);
    substitute.isList = substitute.getIntent().getBooleanExtra("isList", substitute.isList);
  }
}
