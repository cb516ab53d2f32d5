/*
 * Drives the path from WeChat's "paid" answer to the verification page under Robolectric, with a
 * backend started for user u-8. The test first stores a risk limit for that user in the wallet
 * endpoints. It then acts out a return from WeChat: the paying page is paused, the pay proxy
 * activity receives an ERR_OK PayResp and is torn down, and the page resumes. Finally it waits for
 * the certification AlertDialog, clicks its positive button and checks which activity was started.
 * The backend is stopped in finally, so a failed assertion does not leave it running.
 */
package com.velvatra.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elralix.verification.StartVerifyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import aboutme.Screens;
import backend.BackendServer;
import backend.TestBackend;
import backend.WalletEndpoints;
import lifecycle.AppLifecycleManager;
import payment.PaymentSession;

/**
 * The balance reloaded once WeChat reports a payment paid goes through the certification routing:
 * the risk service's limit (code 9011) shows its certification dialog, whose button opens the
 * verification page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BalanceCertificationTest {

    @Test
    public void aRiskLimitOnTheBalanceOpensTheCertificationWhoseButtonOpensTheVerifyPage() throws Exception {
        BackendServer server = Screens.start("u-8");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The lifecycle manager is registered before any activity is built, so it sees every
            // activity the test creates and resumes.
            app.registerActivityLifecycleCallbacks(AppLifecycleManager.getInstance());
            JsonObject button = new JsonObject();
            button.addProperty("type", "MAIN");
            button.addProperty("title", "去认证");
            // The scheme's query carries verifyType=101, which the started intent must carry as
            // its verifyType extra.
            button.addProperty("scheme", "st://npage/verification/start?scene=7&verifyType=101");
            button.addProperty("schemeType", "SCHEME");
            JsonObject certification = new JsonObject();
            certification.addProperty("topic", "实名认证");
            certification.addProperty("content", "请先完成实名认证");
            certification.add("buttonModelList", new JsonArray());
            certification.getAsJsonArray("buttonModelList").add(button);
            JsonObject ext = new JsonObject();
            ext.addProperty("showType", "1");
            ext.addProperty("scene", "7");
            ext.addProperty("certType", "101");
            // The certification object is stored in ext as a JSON string, not as a nested object.
            ext.addProperty("certification", certification.toString());
            server.area(WalletEndpoints.class).riskLimits.put("u-8", ext);

            // The page that pays, and its payment waiting for WeChat's answer.
            ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup().pause();
            XxqPayManager.Companion.getInstance().setSession(new PaymentSession(1));
            ActivityController<WxPayProxyActivity> proxy = Robolectric.buildActivity(WxPayProxyActivity.class).setup();
            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            proxy.get().onResp(paid);
            proxy.pause().stop().destroy();
            page.resume();

            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button's text is the title of the MAIN button in the certification
            // payload.
            assertEquals("去认证", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent[] next = new Intent[1];
            // getNextStartedActivity returns null until an activity is started, so the lambda
            // stores each result in the array and the wait ends once one is there.
            TestBackend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(StartVerifyActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals("101", next[0].getStringExtra("verifyType"));
        } finally {
            server.stop();
        }
    }
}
