/*
 * Copies the "messageTitle" and "messageAccount" string extras from an OfficialNoticeActivity's
 * launch intent into its title and account fields. A field keeps its current value when the intent
 * has no extras bundle or lacks that key, because the field itself is passed as the default.
 */
package com.bx.im.official;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class OfficialNoticeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the dispatcher reports the call as handled, injection is skipped and both fields
        // keep whatever they held.
        if (PatchDispatcher.dispatch(new Object[]{target}, this, false, 370, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(119076);
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OfficialNoticeActivity substitute = (OfficialNoticeActivity) target;
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("messageTitle", substitute.title);
        substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("messageAccount", substitute.account);
        AppMethodBeat.o(119076);
    }
}
