/*
 * Covers two wallet routes against a test backend. The risk screen, opened with a trace id and
 * confirmed by a click, finishes with RESULT_OK when the backend marks the trace as passed, and
 * shows a toast and stays open for an unknown trace. The bus trunk route resolves to a
 * WalletBusTrunk whose RECHARGE call starts the empty entry activity and keeps its callback under
 * the key carried in that activity's request.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$basewallet;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallet;
import com.bx.basewallet.bus.WalletBusTrunk;
import com.bx.wallet.ui.PaymentRiskActivity;
import com.bx.wallet.ui.recharge.WalletEmptyEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import aboutme.Screens;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import res.Ids;

/**
 * The wallet's classes the route table names: the payment risk check (/wallet/paymentRisk) lets a
 * held payment through only when the risk service says the check was passed; the wallet's entry for
 * other modules (/basewallet/busTrunk) opens the half-screen recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentRiskTest {

    private BackendServer server;
    private WalletEndpoints wallet;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("u5");
        wallet = server.area(WalletEndpoints.class);
        // Both route groups are registered so that both paths resolve.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$wallet());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$basewallet());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Navigates with the trace id and fixed cert type and scene, takes the started activity, and
     * clicks confirm, which sends the check to the backend; callers wait on the outcome.
     */
    private PaymentRiskActivity openRisk(String traceId) {
        ARouter.getInstance().build("/wallet/paymentRisk")
                .withString("traceId", traceId)
                .withString("certType", "FACE")
                .withString("scene", "recharge")
                .navigation(RuntimeEnvironment.getApplication());
        PaymentRiskActivity activity = (PaymentRiskActivity) Screens.startNext();
        assertNotNull(activity);
        activity.findViewById(Ids.tvRiskConfirm).performClick();
        return activity;
    }

    @Test
    public void aPassedCheckLetsThePaymentThrough() throws Exception {
        wallet.riskTraces.put("t1", true);
        PaymentRiskActivity activity = openRisk("t1");
        // Finishing signals that the passed check came back; the result code is then read from the
        // shadow.
        TestBackend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anUnknownTraceIsRefusedAndThePageStays() throws Exception {
        // No riskTraces entry exists for "gone", so the backend has no passed check for it.
        PaymentRiskActivity activity = openRisk("gone");
        TestBackend.await(() -> Screens.latestToast() != null);
        assertEquals("验证已失效，请重新支付", Screens.latestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theBusTrunkOpensTheHalfScreenRecharge() {
        WalletBusTrunk trunk = (WalletBusTrunk) ARouter.getInstance().build("/basewallet/busTrunk")
                .navigation(RuntimeEnvironment.getApplication());
        assertNotNull(trunk);
        Bundle request = new Bundle();
        request.putString("rechargeTypeString", "DIAMOND");
        // The callback does nothing and returns null; only its registration is checked below.
        trunk.callAsync(result -> null, WalletBusTrunk.RECHARGE, request);
        Activity page = Screens.startNext();
        assertTrue(String.valueOf(page), page instanceof WalletEmptyEntryActivity);
        // The callback key travels in the started intent's RECHARGE_REQUEST_KEY bundle and must be
        // one of the trunk's registered callbacks.
        assertTrue(trunk.getCallbacks().containsKey(page.getIntent().getBundleExtra("RECHARGE_REQUEST_KEY").getString("CALLBACK_KEY")));
    }
}
