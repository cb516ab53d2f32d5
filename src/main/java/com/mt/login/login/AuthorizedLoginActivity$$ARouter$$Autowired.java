/*
 * Fills an AuthorizedLoginActivity's appCode from its launching intent when ARouter injects it.
 */
package com.mt.login.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;

public class AuthorizedLoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        AppMethodBeat.i(556);
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AuthorizedLoginActivity substitute = (AuthorizedLoginActivity)target;
        // With no extras bundle the field keeps its current value, and getString's default also
        // keeps it when the key is absent.
        substitute.appCode = substitute.getIntent().getExtras() == null ? substitute.appCode : substitute.getIntent().getExtras().getString("appCode", substitute.appCode);
        AppMethodBeat.o(556);
    }
}
