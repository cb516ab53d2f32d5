/*
 * Copies launch extras into the RecordVideoActivity passed as the target. inject casts the object,
 * then reads the publish flag and the source-type string from that activity's intent. It writes
 * both values into the activity's public fields, which the activity triggers through
 * ARouter.inject before reading either field.
 */
package com.bx.album.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class RecordVideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchDispatcher.dispatch(new Object[]{target}, this, false, 3170, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(134061);
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RecordVideoActivity substitute = (RecordVideoActivity) target;
        // The field's current value is the default, so a missing extra leaves isFromPublish
        // unchanged.
        substitute.isFromPublish = substitute.getIntent().getBooleanExtra("isFromPublish", substitute.isFromPublish);
        substitute.sourceType = substitute.getIntent().getStringExtra("sourceType");

        AppMethodBeat.o(134061);
    }
}
