/*
 * Drives the verification module under Robolectric against a TestBackend. Each test either routes
 * to the start screen or calls a service directly, then follows the activities that get launched:
 * it takes the next started intent and builds that activity. setUp seeds one account, makes it the
 * current user, and registers the verification route group before any navigation. The test reads
 * the code the backend sent from its VerifyEndpoints area instead of guessing it. The field last
 * holds the controller of the screen built most recently; tests destroy or recreate that screen to
 * drive how the result is reported back.
 */
package com.elralix.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$verification;
import com.elralix.verification.ui.SMSVerifyActivity;
import com.elralix.verification.ui.SlideActivity;
import com.elralix.verification.ui.VerifyResultActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import auth.SlideVerificationDialog;
import auth.VerifyResult2;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import app.ui3.R;
import app.verify.alipay.AlipayFaceLauncher;
import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.PassportEndpoints;
import backend.TestBackend;
import backend.VerifyEndpoints;

/**
 * Identity verification through /verification/start: the SMS step checks the code the backend sent,
 * the slide step hands the captcha's rid in, the face step runs the face-detection stand-in and asks
 * the backend for the order's outcome; the result screen reports back and the start screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VerificationTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$verification());
        PassportEndpoints.Account account = new PassportEndpoints.Account();
        account.userId = "u-verify";
        account.nationCode = "86";
        account.mobile = "13800138000";
        // Accounts are keyed by nation code and mobile joined by a space. This mobile is the
        // number smsStep expects to see masked.
        server.area(PassportEndpoints.class).accounts.put("86 13800138000", account);
        server.currentUser = account.userId;
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Controller of the screen that next() built most recently. Tests destroy or recreate it to
     * drive the result screen's lifecycle.
     */
    private ActivityController<? extends Activity> last;

    /**
     * Takes the next intent the application recorded as started, then builds and sets up its
     * activity by class name. Each call consumes one intent. It returns null when nothing has been
     * started yet, which is what awaitNext polls on.
     */
    private Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            last = Robolectric.buildActivity(cls, intent).setup();
            return last.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity awaitNext() throws InterruptedException {
        Activity[] started = new Activity[1];
        // The one-element array lets the lambda hand out the activity it built. Each poll consumes
        // an intent, so the first non-null activity is the one kept.
        TestBackend.await(() -> (started[0] = next()) != null);
        return started[0];
    }

    /**
     * Routes with scene 7 and the given verifyType. As used below, 101 leads to the SMS step, 100
     * to the slide captcha, and 999 to an immediate close.
     */
    private Activity start(String verifyType) throws InterruptedException {
        ARouter.getInstance().build("/verification/start")
                .withString("scene", "7")
                .withString("verifyType", verifyType)
                .navigation(RuntimeEnvironment.getApplication());
        Activity start = awaitNext();
        assertTrue(start instanceof StartVerifyActivity);
        return start;
    }

    /**
     * The SMS screen should follow the start screen. Its label must show the seeded +86 number
     * with the middle four digits masked, so 13800138000 becomes 138****8000.
     */
    private Activity smsStep(Activity start) throws InterruptedException {
        Activity sms = awaitNext();
        assertTrue(sms instanceof SMSVerifyActivity);
        assertEquals("验证码已发送至 +86 138****8000", ((TextView) sms.findViewById(R.id.toPhoneTv)).getText().toString());
        return sms;
    }

    @Test
    public void smsStepPassesWithTheSentCode() throws Exception {
        Activity start = start("101");
        Activity sms = smsStep(start);
        // The backend keeps the last code it sent for each traceId. The traceId comes from the SMS
        // screen's intent, so the test can type the real code.
        String code = server.area(VerifyEndpoints.class).lastCode(sms.getIntent().getStringExtra("traceId"));
        assertNotNull(code);

        ((EditText) sms.findViewById(R.id.verification_code_edit)).setText(code);
        // Typing the code is enough to submit it; no button is pressed before the result screen is
        // awaited.
        Activity result = awaitNext();
        assertTrue(result instanceof VerifyResultActivity);
        assertTrue(((TextView) result.findViewById(R.id.resultText)).getText().toString().startsWith("你已完成安全验证"));

        // Clicking the result button and then destroying that screen is what reports the outcome
        // back. Only after both does the start screen finish.
        result.findViewById(R.id.resultBtn).performClick();
        last.destroy();
        TestBackend.await(start::isFinishing);
        assertTrue(start.isFinishing());
    }

    @Test
    public void aTurnedResultScreenReportsOnlyWhenLeft() throws Exception {
        Activity start = start("101");
        Activity sms = smsStep(start);
        ((EditText) sms.findViewById(R.id.verification_code_edit)).setText(
                server.area(VerifyEndpoints.class).lastCode(sms.getIntent().getStringExtra("traceId")));
        assertTrue(awaitNext() instanceof VerifyResultActivity);

        // Recreating the result screen, as a rotation does, must not count as leaving it. The
        // start screen stays open until the click and destroy below.
        last.recreate();
        // Idling the main looper runs anything the recreate posted, so a report made too early
        // would already show as finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(start.isFinishing());

        last.get().findViewById(R.id.resultBtn).performClick();
        last.destroy();
        TestBackend.await(start::isFinishing);
        assertTrue(start.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersReason() throws Exception {
        Activity sms = smsStep(start("101"));
        String code = server.area(VerifyEndpoints.class).lastCode(sms.getIntent().getStringExtra("traceId"));
        ((EditText) sms.findViewById(R.id.verification_code_edit)).setText(code.equals("0000") ? "1111" : "0000");

        Activity result = awaitNext();
        assertTrue(result instanceof VerifyResultActivity);
        // The result screen shows the server's error text for a wrong code exactly as it arrives.
        assertEquals("验证码错误", ((TextView) result.findViewById(R.id.resultText)).getText().toString());
        result.findViewById(R.id.resultBtn).performClick();
        last.destroy();
    }

    @Test
    public void slideStepHandsTheRidIn() throws Exception {
        start("100");
        Activity slide = awaitNext();
        assertTrue(slide instanceof SlideActivity);
        // Clicking the slide view completes the captcha. The screen it leads to must show the
        // passed text.
        slide.findViewById(R.id.slideView).performClick();
        Activity passed = awaitNext();
        assertTrue(((TextView) passed.findViewById(R.id.resultText)).getText().toString().startsWith("你已完成安全验证"));
        passed.findViewById(R.id.resultBtn).performClick();
        last.destroy();
    }

    @Test
    public void faceStepAsksTheServerForTheOrder() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestSubscriber<VerifyResult> results = new TestSubscriber<>();
        // Calls the service directly, with scene 7 and type 1, instead of going through a route.
        // The single VerifyResult it emits must report success.
        VerifyService.INSTANCE.startVerify(activity, 7, 1, null).subscribe(results);
        TestBackend.await(() -> results.valueCount() > 0);
        results.assertValue(r -> r.getSuccess());
        results.dispose();
    }

    @Test
    public void alipayFaceResultWaitsForTheReturnFromAlipay() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TestSubscriber<VerifyResult> results = new TestSubscriber<>();
        // The launcher must emit nothing while the host activity stays in front.
        AlipayFaceLauncher.INSTANCE.verify(controller.get(), "alipays://platformapi/startapp?appId=20000067").subscribe(results);
        shadowOf(Looper.getMainLooper()).idle();
        results.assertNoValues();

        // Pausing and then resuming the host is how the return from the launched app looks. Only
        // after it does the launcher emit success and complete.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        results.assertValue(r -> r.getSuccess());
        results.assertComplete();
    }

    @Test
    public void slideDialogHandsTheRidOnAndCloses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VerifyResult2[] got = new VerifyResult2[1];
        // show2 adds the dialog under the tag SlideVerificationDialog and passes a VerifyResult2
        // to the callback. The array keeps that result for the assertions.
        SlideVerificationDialog.show2(activity, "104", result -> got[0] = result);
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("SlideVerificationDialog") != null);
        SlideVerificationDialog dialog = (SlideVerificationDialog) activity.getSupportFragmentManager().findFragmentByTag("SlideVerificationDialog");

        dialog.captchaView.performClick();
        // got[0] is read only after the dialog has removed itself, so the callback has run by
        // then.
        TestBackend.await(() -> !dialog.isAdded());
        assertTrue(got[0].rid.startsWith("select-"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void unsupportedTypeFailsAtOnce() throws Exception {
        // An unknown type makes the start screen finish by itself, and whatever next() returns
        // afterwards must not be a result screen.
        Activity start = start("999");
        TestBackend.await(start::isFinishing);
        assertTrue(start.isFinishing());
        assertFalse(next() instanceof VerifyResultActivity);
    }
}
