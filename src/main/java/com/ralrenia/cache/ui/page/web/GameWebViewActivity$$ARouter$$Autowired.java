/*
 * Copies intent extras into a GameWebViewActivity when ARouter injects it, for the keys url,
 * title, need_float_btn and need_top_pad; no showTitle key is read. A field keeps its declared
 * default when there is no extras bundle or its key is missing, since its current value is the
 * getString fallback.
 */
package com.ralrenia.cache.ui.page.web;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GameWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameWebViewActivity substitute = (GameWebViewActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.needFloatBtn = substitute.getIntent().getExtras() == null ? substitute.needFloatBtn : substitute.getIntent().getExtras().getString("need_float_btn", substitute.needFloatBtn);
    substitute.needTopPad = substitute.getIntent().getExtras() == null ? substitute.needTopPad : substitute.getIntent().getExtras().getString("need_top_pad", substitute.needTopPad);
  }
}
