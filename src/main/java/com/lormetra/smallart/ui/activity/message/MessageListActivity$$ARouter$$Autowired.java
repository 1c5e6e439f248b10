/*
 * Copies the "type" intent extra into MessageListActivity.type, using the same key that
 * MessageListActivity.start writes.
 */
package com.lormetra.smallart.ui.activity.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity substitute = (MessageListActivity)target;
    // The target must be a MessageListActivity, or the cast throws. A missing extra leaves type
    // null, and null then becomes the page title and the type sent with requests.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
