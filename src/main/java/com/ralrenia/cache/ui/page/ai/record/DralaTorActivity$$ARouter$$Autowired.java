/*
 * Copies the launch Intent's extras into DralaTorActivity's @Autowired field when ARouter injects
 * that activity, which initContent does before adding its fragment.
 */
package com.ralrenia.cache.ui.page.ai.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DralaTorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DralaTorActivity substitute = (DralaTorActivity)target;
    // The field's current value is passed as the default, so a launch without a position extra
    // leaves position unchanged.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
