/*
 * Copies the route's intent extras into the @Autowired fields of an EditContentActivity when
 * inject is called with that activity.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditContentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is fetched on each inject call, before the fields are read.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EditContentActivity substitute = (EditContentActivity) target;
        // If the intent has no "type" extra, type keeps its current value. The four string fields
        // become null when their extras are missing.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.name = substitute.getIntent().getStringExtra("name");
        substitute.phone = substitute.getIntent().getStringExtra("phone");
        substitute.sign = substitute.getIntent().getStringExtra("sign");
    }
}
