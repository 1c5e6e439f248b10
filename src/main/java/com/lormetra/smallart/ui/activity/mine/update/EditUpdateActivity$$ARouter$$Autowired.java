/*
 * Copies the launch extras "filename", "playtime", "bps" and "thumb" from the intent into the
 * matching fields of the EditUpdateActivity passed to inject.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditUpdateActivity substitute = (EditUpdateActivity)target;
    substitute.filename = substitute.getIntent().getStringExtra("filename");
    // The long reads pass the field's current value as the default, so a missing extra leaves it
    // unchanged; a missing string extra gives null.
    substitute.playtime = substitute.getIntent().getLongExtra("playtime", substitute.playtime);
    substitute.bps = substitute.getIntent().getLongExtra("bps", substitute.bps);
    substitute.thumb = substitute.getIntent().getStringExtra("thumb");
  }
}
