/*
 * Fills the shareModel field of a SharePanelActivity from the Serializable intent extra
 * "shareModel" when ARouter injects into that activity.
 */
package com.daltedex.andoridclient.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.share.share.model.ShareModel;

public class SharePanelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    AppMethodBeat.i(72);
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SharePanelActivity substitute = (SharePanelActivity)target;
    // A missing extra leaves shareModel null, and an extra of another Serializable type makes this
    // cast throw ClassCastException.
    substitute.shareModel = (ShareModel) substitute.getIntent().getSerializableExtra("shareModel");
    AppMethodBeat.o(72);
  }
}
