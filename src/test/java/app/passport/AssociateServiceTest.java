/*
 * Tests account binding on the account screen against a backend signed in as user "2001". The
 * backend records bindings per user as a map from binding type to code, and the test waits on that
 * map after each action. A WeChat login event posted on the event bus binds type 1. Calling
 * `unbindThirdParty` removes it. Starting a QQ login without the QQ app shows a toast and records
 * no binding.
 */
package app.passport;

import android.app.Activity;
import android.app.Application;

import com.mt.aboutme.setting.AccountActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import aboutme.Screens;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import wxevent.WxLoginEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Account binding: the code WeChat hands back binds the account through AssociateService, and
 * unbinding removes it again; QQ without the QQ app says so and binds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssociateServiceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The bindings map below is keyed by this same user id.
        server = Screens.start("2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns an empty map when the user has no bindings, so the checks never meet null.
     */
    private Map<Integer, String> bound() {
        return server.area(AboutMeEndpoints.class).bindings.getOrDefault("2001", Map.of());
    }

    @Test
    public void weChatCodeBindsAndUnbindRemovesIt() throws Exception {
        Activity page = Screens.open("/aboutme/accountBind");
        assertTrue(page instanceof AccountActivity);

        // The screen picks the code up from the event bus. The backend stores it under type 1.
        EventBus.getDefault().post(new WxLoginEvent("wx-code-1"));
        TestBackend.await(() -> bound().containsKey(1));
        assertEquals("wx-code-1", bound().get(1));

        ((AccountActivity) page).unbindThirdParty("1");
        TestBackend.await(() -> !bound().containsKey(1));
        assertTrue(bound().isEmpty());
    }

    @Test
    public void qqWithoutTheQqAppSaysSoAndBindsNothing() throws Exception {
        AccountActivity page = (AccountActivity) Screens.open("/aboutme/accountBind");
        // Robolectric's package manager has no other apps installed by default, so the QQ check
        // fails and only the toast appears.
        page.startThirdPartyLogin(AccountActivity.UnionType.QQ);

        assertEquals("检测到您手机未安装QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(bound().isEmpty());
    }
}
