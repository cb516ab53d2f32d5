/*
 * Robolectric tests for the wallet home screen, opened through ARouter at /mine/wallet. Each test
 * first puts balance changes and a banner into WalletEndpoints on a backend started for u3. It
 * then opens the screen and waits until the nested asset list has bound its rows. Finally it
 * checks the amounts as formatted text and whether the banner is shown or hidden.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mine;
import com.bx.wallet.ui.mywallet.WalletActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import aboutme.Screens;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import res.Ids;

/** My wallet (/mine/wallet): the asset rows with the balances the server holds, and the site's banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WalletHomeTest {

    /**
     * One backend per test, started for u3 in setUp and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * The wallet part of that server: balance changes and the banners map that the screen reads.
     */
    private WalletEndpoints endpoints;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("u3");
        endpoints = server.area(WalletEndpoints.class);
        // Registers the generated route group for the "mine" paths, so that
        // Screens.open("/mine/wallet") can find WalletActivity.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$mine());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheBalancesAndTheBanner() throws Exception {
        // 1234 diamonds are expected to show with a grouping comma and no decimals, as "1,234".
        endpoints.change("u3", "diamond", "充值", new BigDecimal("1234"), 4);
        JsonObject banner = new JsonObject();
        banner.addProperty("id", "31");
        banner.addProperty("siteName", "充值返利进行中");
        banner.addProperty("scheme", "/wallet/recharge");
        // The banner is stored under key 7 of the banners map, and its siteName is what the banner
        // title must show.
        endpoints.banners.put("7", banner);

        WalletActivity activity = (WalletActivity) Screens.open("/mine/wallet");
        // The outer adapter fills first; the inner list of the first group binds later, so the
        // next wait checks for its three rows.
        TestBackend.await(() -> activity.adapter.getData().size() > 0);
        RecyclerView rows = activity.findViewById(Ids.recycler_view);
        TestBackend.await(() -> rows.getChildCount() > 0 && ((RecyclerView) rows.getChildAt(0)
                .findViewById(wallet.Ids.rvWalletGroupItem)).getChildCount() == 3);
        View group = rows.getChildAt(0);
        assertEquals("我的资产", ((TextView) group.findViewById(wallet.Ids.tvTitle)).getText().toString());
        // Diamonds are the first row of the first group's nested list.
        View diamond = ((RecyclerView) group.findViewById(wallet.Ids.rvWalletGroupItem)).getChildAt(0);
        assertEquals("钻石", ((TextView) diamond.findViewById(wallet.Ids.tvAssetName)).getText().toString());
        assertEquals("1,234", ((TextView) diamond.findViewById(wallet.Ids.tvAmount)).getText().toString());
        assertEquals("充值", ((TextView) diamond.findViewById(wallet.Ids.tvButton)).getText().toString());

        assertEquals(View.VISIBLE, activity.bannerLayout.getVisibility());
        assertEquals("充值返利进行中", activity.bannerTitle.getText().toString());
    }

    @Test
    public void aMillionsBalanceShowsItsCents() throws Exception {
        // A balance of 1234567.89 is recorded for the income kind, so the fraction is part of the
        // expected text.
        endpoints.change("u3", "income", "收入", new BigDecimal("1234567.89"), 4);
        WalletActivity activity = (WalletActivity) Screens.open("/mine/wallet");
        RecyclerView rows = activity.findViewById(Ids.recycler_view);
        TestBackend.await(() -> rows.getChildCount() > 0 && ((RecyclerView) rows.getChildAt(0)
                .findViewById(wallet.Ids.rvWalletGroupItem)).getChildCount() == 3);
        // Income is the second row (index 1) of the same nested list.
        View income = ((RecyclerView) rows.getChildAt(0).findViewById(wallet.Ids.rvWalletGroupItem)).getChildAt(1);
        // The amount keeps its cents and gets a comma every three digits: 1234567.89 becomes
        // "1,234,567.89".
        assertEquals("1,234,567.89", ((TextView) income.findViewById(wallet.Ids.tvAmount)).getText().toString());
    }

    @Test
    public void aBannerWithTheIdNullIsHidden() throws Exception {
        JsonObject banner = new JsonObject();
        // The id is the four-letter string "null", not a JSON null.
        banner.addProperty("id", "null");
        banner.addProperty("siteName", "x");
        endpoints.banners.put("7", banner);
        WalletActivity activity = (WalletActivity) Screens.open("/mine/wallet");
        // Waits for the asset list as the sign that the screen has loaded before the banner is
        // checked.
        TestBackend.await(() -> activity.adapter.getData().size() > 0);
        assertEquals(View.GONE, activity.bannerLayout.getVisibility());
        // Besides hiding the layout, the activity keeps no model for this banner.
        assertTrue(activity.activityModel == null);
    }
}
