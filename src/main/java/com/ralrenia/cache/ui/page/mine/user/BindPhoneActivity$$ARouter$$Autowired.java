/*
 * Copies the "type" string extra from the launching intent into BindPhoneActivity.type when inject
 * is called with that activity.
 */
package com.ralrenia.cache.ui.page.mine.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindPhoneActivity substitute = (BindPhoneActivity) target;
        // If the intent has no extras or no "type" key, the field keeps its current value.
        substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    }
}
