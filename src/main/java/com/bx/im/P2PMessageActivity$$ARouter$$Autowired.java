/*
 * Copies Intent extras into the public @Autowired fields of P2PMessageActivity. Each String field
 * reads the extras bundle and keeps its current value when the bundle is null or the key is
 * absent. The boolean and int fields read straight from the Intent, with the current value as the
 * default. The SerializationService is fetched from ARouter on every inject call.
 */
package com.bx.im;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class P2PMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchDispatcher.dispatch(new Object[]{target}, this, false, 150, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(99354);
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a P2PMessageActivity, or this cast throws ClassCastException.
    P2PMessageActivity substitute = (P2PMessageActivity)target;
    // If extras exist but have no "userName" key, getString returns its default, which is the
    // field's current value, so the field stays unchanged.
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("userName", substitute.userName);
    substitute.userToken = substitute.getIntent().getExtras() == null ? substitute.userToken : substitute.getIntent().getExtras().getString("userToken", substitute.userToken);
    substitute.userAvatar = substitute.getIntent().getExtras() == null ? substitute.userAvatar : substitute.getIntent().getExtras().getString("userAvatar", substitute.userAvatar);
    substitute.currentCatId = substitute.getIntent().getExtras() == null ? substitute.currentCatId : substitute.getIntent().getExtras().getString("currentCatId", substitute.currentCatId);
    // getBooleanExtra and getIntExtra already return the default when the Intent has no extras, so
    // these two lines need no null check.
    substitute.callGift = substitute.getIntent().getBooleanExtra("callGift", substitute.callGift);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    substitute.callType = substitute.getIntent().getIntExtra("callType", substitute.callType);
    substitute.imBusinessSource = substitute.getIntent().getExtras() == null ? substitute.imBusinessSource : substitute.getIntent().getExtras().getString("imBusinessSource", substitute.imBusinessSource);
    substitute.giftTabId = substitute.getIntent().getExtras() == null ? substitute.giftTabId : substitute.getIntent().getExtras().getString("giftTabId", substitute.giftTabId);
    AppMethodBeat.o(99354);
  }
}
