/*
 * Copies the "messageTitle" and "messageAccount" string extras from the launching intent into a
 * BxSyStemMessageActivity when ARouter injects it. Each field keeps its current value if the
 * intent has no extras bundle or lacks that key.
 */
package com.bx.im.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class BxSyStemMessageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If the patch dispatcher reports the call as supported, injection is skipped and both
        // fields stay as they were.
        if (PatchDispatcher.dispatch(new Object[]{target}, this, false, 340, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(118749);
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BxSyStemMessageActivity substitute = (BxSyStemMessageActivity) target;
        substitute.messageTitle = substitute.getIntent().getExtras() == null ? substitute.messageTitle : substitute.getIntent().getExtras().getString("messageTitle", substitute.messageTitle);
        substitute.messageAccount = substitute.getIntent().getExtras() == null ? substitute.messageAccount : substitute.getIntent().getExtras().getString("messageAccount", substitute.messageAccount);
        AppMethodBeat.o(118749);
    }
}
