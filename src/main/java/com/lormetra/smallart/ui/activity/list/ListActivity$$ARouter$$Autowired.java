/*
 * Fills ListActivity.type from the launching Intent's "type" int extra. If the extra is missing,
 * the field keeps its current value, which is 0 unless set earlier.
 */
package com.lormetra.smallart.ui.activity.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ListActivity substitute = (ListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
