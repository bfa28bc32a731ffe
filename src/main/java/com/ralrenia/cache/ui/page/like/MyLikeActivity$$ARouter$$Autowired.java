/*
 * Fills MyLikeActivity's tabIndex from the launching intent when ARouter injects it, so the
 * activity can pick its starting tab.
 */
package com.ralrenia.cache.ui.page.like;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MyLikeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyLikeActivity substitute = (MyLikeActivity)target;
    // With no extras at all, or no "index" extra, tabIndex keeps its current value.
    substitute.tabIndex = substitute.getIntent().getExtras() == null ? substitute.tabIndex : substitute.getIntent().getExtras().getString("index", substitute.tabIndex);
  }
}
