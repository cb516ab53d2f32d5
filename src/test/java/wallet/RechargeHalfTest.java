/*
 * Drives the half-screen recharge dialog hosted by WalletEmptyEntryActivity against a test backend
 * for user u1. The helper builds the entry activity with a diamond request and waits until the
 * dialog's pay button is enabled, once products and channels have loaded. One test pays through
 * the default channel and finds the order unpaid; the other pays from balance, first with no funds
 * and then after cash is credited.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bx.basewallet.model.WalletPayChannel;
import com.bx.wallet.ui.recharge.WalletEmptyEntryActivity;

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
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import recharge.RechargeHalfDialog;

/** The half-screen recharge: products and channels from the server, a WeChat order left unpaid, a balance payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RechargeHalfTest {

    private BackendServer server;
    private WalletEndpoints wallet;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("u1");
        wallet = server.area(WalletEndpoints.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The entry activity reads the request bundle under RECHARGE_REQUEST_KEY; the dialog is then
     * found by its simple class name as tag.
     */
    private RechargeHalfDialog open() throws InterruptedException {
        Bundle request = new Bundle();
        request.putString("rechargeTypeString", "DIAMOND");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletEmptyEntryActivity.class)
                .putExtra("RECHARGE_REQUEST_KEY", request);
        FragmentActivity activity = Robolectric.buildActivity(WalletEmptyEntryActivity.class, intent).setup().get();
        RechargeHalfDialog dialog = (RechargeHalfDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(RechargeHalfDialog.class.getSimpleName());
        assertNotNull(dialog);
        // payButton is checked for null because it may not be bound yet when the wait begins.
        TestBackend.await(() -> dialog.payButton != null && dialog.payButton.isEnabled());
        return dialog;
    }

    @Test
    public void weChatOrderStaysUnpaid() throws Exception {
        RechargeHalfDialog dialog = open();
        // The first product is selected and its price is on the button; WeChat is the default channel.
        assertEquals("立即支付 ¥6", dialog.payButton.getText().toString());
        assertEquals(6, dialog.productAdapter.getData().size());
        WalletPayChannel channel = dialog.viewModel.getWalletPayChannel().getValue();
        assertEquals("WEIXIN", channel.getPayChannel());
        // QQ is hidden behind the footer.
        assertEquals(2, dialog.channelAdapter.getData().size());

        dialog.payButton.performClick();
        TestBackend.await(() -> dialog.viewModel.getPayStatus().getValue() != null);
        // No WeChat here: the payment fails, the order stays unpaid, nothing is credited.
        assertEquals("1", dialog.viewModel.getPayStatus().getValue());
        String orderId = dialog.viewModel.getOrderId();
        assertFalse(wallet.orders.get(orderId).paid);
        assertEquals(BigDecimal.ZERO, wallet.balance("u1", "diamond"));
        assertFalse(dialog.submitted);
    }

    @Test
    public void balancePaymentNeedsEnoughBalance() throws Exception {
        RechargeHalfDialog dialog = open();
        // The balance channel is set straight on the view model, replacing the default channel
        // without touching the channel list.
        WalletPayChannel balance = new WalletPayChannel("BALANCE", "余额", "", "", true, false, true);
        dialog.viewModel.getWalletPayChannel().setValue(balance);

        dialog.payButton.performClick();
        TestBackend.await(() -> dialog.viewModel.getPayStatus().getValue() != null);
        assertEquals("1", dialog.viewModel.getPayStatus().getValue());
        assertEquals("余额不足", Screens.latestToast());
        assertEquals(BigDecimal.ZERO, wallet.balance("u1", "diamond"));

        // Credits 10 of cash, then clears the pay status so the next wait sees only the second
        // attempt's outcome.
        wallet.change("u1", "cash", "提现退回", new BigDecimal("10"), 1);
        dialog.viewModel.getPayStatus().setValue(null);
        dialog.payButton.performClick();
        TestBackend.await(() -> dialog.submitted);
        assertTrue(dialog.submitted);
        // The selected product costs 6: cash falls from 10 to 4 and diamonds rise to 60; compareTo
        // ignores scale, so 60 and 60.00 match.
        assertEquals(0, new BigDecimal("60").compareTo(wallet.balance("u1", "diamond")));
        assertEquals(0, new BigDecimal("4").compareTo(wallet.balance("u1", "cash")));
    }
}
