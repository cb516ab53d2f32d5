/*
 * Fills a RequestViewerActivity's requestItem from its launch intent when ARouter injection runs
 * on it. The key "requestData" matches the @Autowired name on that field; if the intent lacks that
 * extra, the field is set to null.
 */
package com.velvatra.debug.menu.request;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class RequestViewerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchDispatcher.dispatch(new Object[]{target}, this, false, 3515, 0).isSupported) {
      return;
    }
    
    AppMethodBeat.i(5141);
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a RequestViewerActivity throws ClassCastException here.
    RequestViewerActivity substitute = (RequestViewerActivity)target;
    substitute.requestItem = (RequestItem) substitute.getIntent().getSerializableExtra("requestData");
    AppMethodBeat.o(5141);
  }
}
