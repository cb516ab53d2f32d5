/*
 * Tests the recharge page against a test backend for user u2: a diamond page opened with a type
 * extra shows the balance and default product, a typed amount replaces the chosen product and is
 * ordered unpaid, the route without a type still loads, and with the backend's app type set to GP
 * the checked product goes to a Play billing order that ends unpaid. appType is reset to CN in
 * tearDown.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallet;
import com.bx.wallet.ui.recharge.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import aboutme.Screens;
import app.recharge.RechargeFragment;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import res.Ids;

/** The recharge page: the balance and products from the server, an amount typed in, a WeChat order left unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RechargePageTest {

    private BackendServer server;
    private WalletEndpoints wallet;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("u2");
        wallet = server.area(WalletEndpoints.class);
    }

    @After
    public void tearDown() {
        // the backend's areas live as long as the test JVM
        wallet.appType = "CN";
        server.stop();
    }

    @Test
    public void typedAmountIsOrderedAndStaysUnpaid() throws Exception {
        // 1200 seeded diamonds are expected to show grouped as "1,200"; the wait covers both the
        // loaded balance and the enabled pay button.
        wallet.change("u2", "diamond", "活动奖励", new BigDecimal("1200"), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("type", "DIAMOND");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        TextView pay = activity.findViewById(Ids.tVPay);
        TestBackend.await(() -> pay.isEnabled() && activity.<TextView>findViewById(Ids.tVBalance).getText().toString().equals("1,200"));
        assertEquals("立即支付 ¥6", pay.getText().toString());
        assertEquals("钻石余额", activity.<TextView>findViewById(Ids.tVBalanceType).getText().toString());

        // Typing an amount drops the product chosen and prices the typed amount.
        EditText custom = activity.findViewById(Ids.eTCustomRecharge);
        custom.requestFocus();
        custom.setText("100");
        // Runs the queued main-thread work from the text change before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RechargeFragment fragment = (RechargeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RechargeFragment.class.getSimpleName());
        // A null selected product shows the typed amount replaced it; 100 then appears on both the
        // label and the button.
        assertNull(fragment.rechargeViewModel.getRechargeListItem().getValue());
        assertEquals("100 元", activity.<TextView>findViewById(Ids.tVCustomRechargeMoney).getText().toString());
        assertEquals("立即支付 ¥100", pay.getText().toString());

        pay.performClick();
        TestBackend.await(() -> fragment.rechargeViewModel.getPayStatus().getValue() != null);
        // WeChat is not here: the order of 100 stays unpaid and the balance is what it was.
        assertEquals("1", fragment.rechargeViewModel.getPayStatus().getValue());
        WalletEndpoints.Order order = wallet.orders.get(fragment.rechargeViewModel.getOrderId());
        // compareTo ignores scale, so a price stored as 100.00 still matches 100.
        assertEquals(0, new BigDecimal("100").compareTo(order.price));
        assertFalse(order.paid);
        assertEquals(0, new BigDecimal("1200").compareTo(wallet.balance("u2", "diamond")));
        // No next activity and no finishing: the failed payment leaves the user on this page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theRouteWithoutATypeOpensThePage() throws Exception {
        // as the wallet banner's scheme "/wallet/recharge" opens it: no type extra
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$wallet());
        RechargeActivity activity = (RechargeActivity) Screens.open("/wallet/recharge");
        TextView pay = activity.findViewById(Ids.tVPay);
        TestBackend.await(pay::isEnabled);
        assertEquals("立即支付 ¥6", pay.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onThePlayBuildTheCheckedProductGoesToPlayBillingAndStaysUnpaid() throws Exception {
        wallet.appType = "GP";
        // The balance is read before opening, so the final check compares against it rather than a
        // fixed number.
        BigDecimal before = wallet.balance("u2", "diamond");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("type", "DIAMOND");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        RechargeFragment fragment = (RechargeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RechargeFragment.class.getSimpleName());
        TextView pay = activity.findViewById(Ids.tVPay);
        // The Play build's page: the server's products, no typed amount and no pay channels.
        TestBackend.await(() -> pay.isEnabled() && fragment.rechargeViewModel.isGooglePlayChannel());
        assertEquals(android.view.View.GONE, activity.findViewById(Ids.fLCustomRechargeLayout).getVisibility());
        // The first product, priced 6, is expected under the id DIAMOND_6.
        assertEquals("DIAMOND_6", fragment.rechargeViewModel.getProductId());

        pay.performClick();
        // The server checks the product and price and gives the Play purchase its recharge number.
        TestBackend.await(() -> wallet.orders.values().stream().anyMatch(o -> o.channel.equals("GOOGLE_PLAY")));
        WalletEndpoints.Order order = wallet.orders.values().stream().filter(o -> o.channel.equals("GOOGLE_PLAY")).findFirst().get();
        assertEquals("DIAMOND", order.currency);
        assertEquals(0, new BigDecimal("6").compareTo(order.price));
        // No Play service on the phone: billing ends unpaid and the balance stays.
        billing.BillingViewModel billing = new androidx.lifecycle.ViewModelProvider(fragment).get(billing.BillingViewModel.class);
        // A FALSE pay-success value, not a null one, marks billing as ended.
        TestBackend.await(() -> Boolean.FALSE.equals(billing.getPaySuccessLiveData().getValue()));
        assertFalse(order.paid);
        assertEquals(0, before.compareTo(wallet.balance("u2", "diamond")));
    }
}
