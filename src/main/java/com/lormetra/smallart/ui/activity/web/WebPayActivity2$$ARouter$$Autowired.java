/*
 * Copies the url, title and isAliPay extras from the launching Intent into a WebPayActivity2's
 * fields when ARouter injection runs. There is no isList extra here.
 */
package com.lormetra.smallart.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebPayActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebPayActivity2 substitute = (WebPayActivity2)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing isAliPay extra leaves the field at its current value.
    substitute.isAliPay = substitute.getIntent().getBooleanExtra("isAliPay", substitute.isAliPay);
  }
}
