/*
 * Copies the availableMoney intent extra into GamePurseActivity's field of the same name when
 * ARouter injects it.
 */
package com.ralrenia.cache.ui.page.games;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GamePurseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GamePurseActivity gamePurseActivity = (GamePurseActivity) obj;
        // If there are no extras, the field is left as is. If extras exist but lack the key,
        // getString returns the current field value, so the "" default survives.
        gamePurseActivity.availableMoney = gamePurseActivity.getIntent().getExtras() == null ? gamePurseActivity.availableMoney : gamePurseActivity.getIntent().getExtras().getString("availableMoney", gamePurseActivity.availableMoney);
    }
}
