/*
 * Checks that the login service replays its current status to an observer at the moment it
 * registers. An observer that is added and removed at once while logged out receives exactly one
 * UNLOGIN. After an explicit login, a new observer receives exactly one LOGINED. Each test gets
 * its own IM backend from AutoLoginServiceImplTest.startIm, which tearDown stops.
 */
package com.bx.baseim.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;
import com.velvatra.imservice.sdk.IMObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;

/**
 * The IM login status as the account service's observers hear it: one that registers is told the
 * status of the moment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginStatusObserverTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AutoLoginServiceImplTest.startIm();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anObserverRegisteredAfterAllLeftHearsTheStatusOfNow() throws Exception {
        // Whatever state logIn leaves behind, the first assertion expects the service to report
        // UNLOGIN until the explicit login call below.
        AutoLoginServiceImplTest.logIn(server, "u-7");
        List<StatusCodeEnum> first = new ArrayList<>();
        IMObserver<StatusCodeEnum> gone = first::add;
        IMService.getInstance().getLoginService().registerOrUnRegisterObserver(gone, true);
        // The observer is removed straight after registering, so the one entry in the list can
        // only have come from the register call itself.
        IMService.getInstance().getLoginService().registerOrUnRegisterObserver(gone, false);
        assertEquals(List.of(StatusCodeEnum.UNLOGIN), first);

        IMService.getInstance().getLoginService().login("u-7", server.area(NimEndpoints.class).issueToken("u-7"), null);
        // Waiting for isAccountLogged makes the status replayed to the next observer the settled
        // LOGINED rather than a status from partway through the login.
        TestBackend.await(() -> IMService.getInstance().getLoginService().isAccountLogged());

        List<StatusCodeEnum> later = new ArrayList<>();
        IMService.getInstance().getLoginService().registerOrUnRegisterObserver(later::add, true);
        assertEquals(List.of(StatusCodeEnum.LOGINED), later);
    }
}
