/*
 * Copies the intent's extras into ProductDetailActivity's public fields when ARouter.inject is
 * called on that activity, which ProductDetailActivity does right after setContentView.
 */
package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * ARouter finds this class by its name suffix. inject casts its argument, so the target must be a
 * ProductDetailActivity.
 */
public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    // Several extra keys differ from the field names: "title", "subscribes", "hots" and "videos".
    // Each string field keeps its default "" when there are no extras or the key is missing.
    substitute.productId = substitute.getIntent().getExtras() == null ? substitute.productId : substitute.getIntent().getExtras().getString("id", substitute.productId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.icon = substitute.getIntent().getExtras() == null ? substitute.icon : substitute.getIntent().getExtras().getString("icon", substitute.icon);
    substitute.image = substitute.getIntent().getExtras() == null ? substitute.image : substitute.getIntent().getExtras().getString("image", substitute.image);
    substitute.subscriberCount = substitute.getIntent().getExtras() == null ? substitute.subscriberCount : substitute.getIntent().getExtras().getString("subscribes", substitute.subscriberCount);
    substitute.hotCount = substitute.getIntent().getExtras() == null ? substitute.hotCount : substitute.getIntent().getExtras().getString("hots", substitute.hotCount);
    substitute.videoCount = substitute.getIntent().getExtras() == null ? substitute.videoCount : substitute.getIntent().getExtras().getString("videos", substitute.videoCount);
    substitute.nation = substitute.getIntent().getExtras() == null ? substitute.nation : substitute.getIntent().getExtras().getString("nation", substitute.nation);
    // The int uses getIntExtra, which returns the current value when there are no extras or no int
    // under "isSub", so it needs no null check. With no extra, it stays 0.
    substitute.subscribeState = substitute.getIntent().getIntExtra("isSub", substitute.subscribeState);
  }
}
