/*
 * Follows an H5 page's payment end to end against the backend from Screens.start. The test places
 * an order by posting to the page's server and calls pay_openPayment through the bridge with the
 * payId. It then builds H5PayActivity from the intent the page started for a result, taps pay,
 * waits for it to finish and feeds its result back to the page. Under this backend the payment
 * fails: the toast reads "支付失败", the page gets success false, and the backend's payment is not
 * PAID. The pay page still returns RESULT_OK.
 */
package com.bx.h5.openapi.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$pay;
import com.alibaba.android.arouter.routes.ARouter$$Group$$webpage;
import com.bx.h5.MtH5Activity;
import com.bx.h5.MtH5ActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import aboutme.Screens;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import h5.bridge.H5BridgeContext;
import res.ViewIds;

/**
 * An H5 page's payment: the page's server places it, the page asks the container to pay it
 * (pay_openPayment), the pay page opens for that payId, and its outcome comes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class H5PagePayTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("p21");
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$webpage());
        // Both route groups are needed: webpage for the container and pay for the payment page it
        // opens.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$pay());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPageOrderLeftUnpaidByThePayAppComesBackUnpaid() throws Exception {
        ARouter.getInstance().build("/webpage/entry").withString("url", server.baseUrl() + "/h5/game/shop.html")
                .navigation(org.robolectric.RuntimeEnvironment.getApplication());
        MtH5Activity page = (MtH5Activity) Screens.startNext();
        WebView webView = MtH5ActivityTest.find(page.getWindow().getDecorView());
        // The order is placed as the page's own script would place it, and the payId is read from
        // the reply's data object.
        JsonObject order = post("/game/h5/order", "{\"goods\":\"宝石 x10\"}").getAsJsonObject("data");
        String payId = order.get("payId").getAsString();

        H5BridgeContext bridge = (H5BridgeContext) shadowOf(webView).getJavascriptInterface("YppJsBridge");
        // The price is passed as the string "6"; the pay button later shows it as "支付6.0币".
        bridge.call("{\"action\":\"pay_openPayment\",\"callbackId\":\"pay1\",\"params\":{\"payId\":\"" + payId + "\",\"price\":\"6\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The page starts the pay page for a result, and the intent it started carries the same
        // payId.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(payId, asked.intent.getStringExtra("payId"));

        H5PayActivity pay = Robolectric.buildActivity(H5PayActivity.class, asked.intent).setup().get();
        TextView button = pay.findViewById(ViewIds.payButton);
        // Each poll idles the main looper. The wait ends only when both the price label is shown
        // and the view model has an order id, so the click below has an order to pay.
        TestBackend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return "支付6.0币".contentEquals(button.getText()) && pay.payViewModel.getOrderId() != null;
        });
        button.performClick();
        TestBackend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The wait ends once the pay page is finishing, which is when its result code and
            // intent are set.
            return pay.isFinishing();
        });
        assertEquals("支付失败", Screens.latestToast());

        // receiveResult hands the pay page's code and intent to the container, as the system would
        // when the pay page closes.
        shadowOf(page).receiveResult(asked.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript().replace("\\", "");
        // The reply reaches the page through callbackToWeb under the original callbackId pay1,
        // with success false.
        assertTrue(answer, answer.contains("callbackToWeb") && answer.contains("\"callbackId\":\"pay1\"") && answer.contains("\"success\":false"));
        // The result code is RESULT_OK even though nothing was paid, so the failure is carried in
        // the result's data rather than in the code.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The backend's record for this payId never reached the PAID state.
        assertFalse("PAID".equals(server.area(WalletEndpoints.class).h5Payments.get(payId).state));
    }

    /** A request of the page's script to its server. */
    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        // Try-with-resources closes the stream, so the body is complete before the reply is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
