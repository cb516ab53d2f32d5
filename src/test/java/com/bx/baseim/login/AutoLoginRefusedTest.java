/*
 * Signs a user into the app with the IM backend running, then asks for an IM login with a secret
 * the IM side rejects. It checks what that leaves behind: a login report carrying the account and
 * a code, the PWD_ERROR status, and an auto-login that fails instead of logging in. heard collects
 * the callbacks of both calls in order.
 */
package com.bx.baseim.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.imservice.AutoLoginService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.ImEndpoints;
import backend.TestBackend;

/**
 * A secret the IM server refuses: the login ends with an error, the failure is reported to the
 * backend, the IM account stays out, and auto-login is not tried again for that status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoLoginRefusedTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRefusedSecretIsReportedAndAutoLoginStopsTrying() throws Exception {
        server = AutoLoginServiceImplTest.startIm();
        AutoLoginServiceImplTest.logIn(server, "u-8");
        List<String> heard = new ArrayList<>();

        // The first entry of heard comes from this call's error callback, before the auto-login
        // below adds its failure.
        AutoLoginServiceImpl.loginImWithSecret("u-8", "not-the-token").subscribe(ok -> heard.add("next"), e -> heard.add("error"));
        ImEndpoints im = server.area(ImEndpoints.class);
        // The report reaches the backend asynchronously, so await drives the main looper until one
        // is recorded.
        TestBackend.await(() -> !im.loginReports.isEmpty());

        assertEquals("u-8", im.loginReports.get(0).get("accId").getAsString());
        assertEquals("302", im.loginReports.get(0).get("code").getAsString());
        assertEquals(StatusCodeEnum.PWD_ERROR, IMService.getInstance().getLoginService().getStatus());

        AutoLoginService service = (AutoLoginService) ARouter.getInstance().build("/autoLogin/service").navigation();
        service.autoLogin(AutoLoginServiceImplTest.recorder(heard));
        // Waits for a second entry, the auto-login's callback; the expected list then pins both
        // its kind and its message.
        TestBackend.await(() -> heard.size() > 1);
        assertFalse(IMService.getInstance().getLoginService().isAccountLogged());
        assertEquals(List.of("error", "failure \u8be5\u5e10\u53f7\u88ab\u7981\u6b62\u767b\u5f55"), heard);
    }
}
