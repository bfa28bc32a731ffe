/*
 * Copies intent extras into the public fields of an AppWebViewActivity when ARouter injects it,
 * for the keys url, title, need_float_btn, need_top_pad and showTitle. Each field keeps its
 * declared default when the intent has no extras bundle, or when its key is absent, because the
 * field's current value is passed as the getString fallback.
 */
package com.ralrenia.cache.ui.page.web;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AppWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up again on every inject call, before any field is read.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppWebViewActivity substitute = (AppWebViewActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.needFloatBtn = substitute.getIntent().getExtras() == null ? substitute.needFloatBtn : substitute.getIntent().getExtras().getString("need_float_btn", substitute.needFloatBtn);
    substitute.needTopPad = substitute.getIntent().getExtras() == null ? substitute.needTopPad : substitute.getIntent().getExtras().getString("need_top_pad", substitute.needTopPad);
    substitute.showTitle = substitute.getIntent().getExtras() == null ? substitute.showTitle : substitute.getIntent().getExtras().getString("showTitle", substitute.showTitle);
  }
}
