/*
 * Copies the optional "pageType" intent extra into TransactionsActivity.pageType when ARouter
 * injects the activity. If the extras bundle is missing, or has no "pageType" key, the field keeps
 * the value it already had.
 */
package com.bx.wallet.ui.transactions;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class TransactionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchDispatcher.dispatch(new Object[]{target}, this, false, 2513, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(33570);
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransactionsActivity substitute = (TransactionsActivity)target;
    // getString with the current value as its default leaves pageType unchanged when the key is
    // absent.
    substitute.pageType = substitute.getIntent().getExtras() == null ? substitute.pageType : substitute.getIntent().getExtras().getString("pageType", substitute.pageType);
    AppMethodBeat.o(33570);
  }
}
