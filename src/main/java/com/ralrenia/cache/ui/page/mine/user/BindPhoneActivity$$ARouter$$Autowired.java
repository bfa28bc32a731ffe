package com.ralrenia.cache.ui.page.mine.user;

import androidx.activity.b_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) b_2.f(SerializationService.class);
        BindPhoneActivity substitute = (BindPhoneActivity) target;
        // The type stays "0" when the intent has no extras or no "type" key. Only a string value
        // is read.
        substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    }
}
