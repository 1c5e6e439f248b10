/*
 * Reads the optional boolean extra "isOrganization" from the launching intent into a
 * SearchActivity. When the extra is absent, the field keeps the value it already had, so a plain
 * start() leaves it false.
 */
package com.lormetra.smallart.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.isOrganization = substitute.getIntent().getBooleanExtra("isOrganization", substitute.isOrganization);
  }
}
