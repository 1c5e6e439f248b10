/*
 * Fills EditInfoActivity.userId from the launching intent's "userId" string extra when inject
 * runs. The field becomes null if the extra is absent.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EditInfoActivity substitute = (EditInfoActivity) target;
        substitute.userId = substitute.getIntent().getStringExtra("userId");
    }
}
