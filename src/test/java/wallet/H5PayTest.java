/*
 * Exercises an H5 payment against a test backend: the screen reached through the pay route shows
 * the seeded order, and the pay view model's result query either debits the coin balance, yields
 * no result when the coins fall short, or leaves a pay-app order waiting.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$pay;
import com.bx.h5.openapi.net.PayResultMo;
import com.bx.h5.openapi.pay.H5PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import aboutme.Screens;
import app.pay.PayViewModel;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import res.ViewIds;

/** An H5 page's payment (/pay/webGame): what is to be paid, paid from the coins or left unpaid by a pay app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class H5PayTest {

    private BackendServer server;
    private WalletEndpoints endpoints;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("p1");
        endpoints = server.area(WalletEndpoints.class);
        // Order g77 serves the screen test; the pay helper seeds its own order ids.
        endpoints.h5Payments.put("g77", new WalletEndpoints.H5Payment("游戏道具 x1", new BigDecimal("30")));
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$pay());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsWhatThePageAsksToBePaid() throws Exception {
        ARouter.getInstance().build("/pay/webGame").withString("payId", "g77").navigation(RuntimeEnvironment.getApplication());
        H5PayActivity activity = (H5PayActivity) Screens.startNext();
        TextView detail = activity.findViewById(ViewIds.productDetail);
        // The detail arrives asynchronously, so the test waits for it; the button then shows the
        // price of 30 as 30.0.
        TestBackend.await(() -> "游戏道具 x1".contentEquals(detail.getText()));
        assertEquals("游戏道具 x1", detail.getText().toString());
        assertEquals("支付30.0币", ((TextView) activity.findViewById(ViewIds.payButton)).getText().toString());
    }

    /** Pays the order payId (30 coins) as a fresh user uid holding coins. */
    private PayResultMo pay(String uid, String coins, String payId, String payChannel) throws Exception {
        server.currentUser = uid;
        // Credits uid's diamond balance with the given coins before anything is paid.
        endpoints.change(uid, "diamond", "充值", new BigDecimal(coins), 4);
        endpoints.h5Payments.put(payId, new WalletEndpoints.H5Payment("游戏道具 x1", new BigDecimal("30")));
        PayViewModel model = new PayViewModel(RuntimeEnvironment.getApplication());
        boolean[] answered = {false};
        // observeForever needs no lifecycle owner; the flag turns true on the first value
        // delivered, so the wait can end even when the value delivered is null.
        model.getPayResultLiveData().observeForever(result -> answered[0] = true);
        model.queryPayResult(payId, payChannel);
        TestBackend.await(() -> answered[0]);
        return model.getPayResultLiveData().getValue();
    }

    @Test
    public void theCoinsPayWhenTheyCoverThePrice() throws Exception {
        PayResultMo result = pay("p2", "100", "g78", "BALANCE");
        // 100 coins less the price of 30 leaves 70, both in the result and in the backend's
        // balance.
        assertEquals("PAID", result.state);
        assertEquals("70", result.userBalance);
        assertEquals(new BigDecimal("70"), endpoints.balance("p2", "diamond"));
    }

    @Test
    public void tooFewCoinsPayNothing() throws Exception {
        // 10 coins cannot cover 30, so the result is null and the balance stays 10.
        assertNull(pay("p3", "10", "g79", "BALANCE"));
        assertEquals(new BigDecimal("10"), endpoints.balance("p3", "diamond"));
    }

    @Test
    public void aPayAppOrderStaysUnpaid() throws Exception {
        PayResultMo result = pay("p4", "100", "g80", "WEIXIN");
        // A pay-app channel creates the order without charging coins, so it waits and all 100
        // coins remain.
        assertEquals("WAIT_PAY", result.state);
        assertEquals(new BigDecimal("100"), endpoints.balance("p4", "diamond"));
    }
}
