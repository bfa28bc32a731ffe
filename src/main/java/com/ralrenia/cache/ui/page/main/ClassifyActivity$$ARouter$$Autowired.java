package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    ClassifyActivity substitute = (ClassifyActivity)target;
    // Each field keeps its current value when the intent has no extras or lacks the key. The extra
    // keys are "type_id" and "category_id", as the classify route is sent, not the field names.
    substitute.categoryType = substitute.getIntent().getExtras() == null ? substitute.categoryType : substitute.getIntent().getExtras().getString("type_id", substitute.categoryType);
    substitute.categoryId = substitute.getIntent().getExtras() == null ? substitute.categoryId : substitute.getIntent().getExtras().getString("category_id", substitute.categoryId);
  }
}
