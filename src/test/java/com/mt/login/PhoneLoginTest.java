/*
 * Exercises the phone login screen against a test backend. It covers asking for a code with a
 * number, entering the issued code or a wrong one, asking with no number, and picking a country
 * from the backend-fed picker. next() turns the latest launched intent into a running activity or
 * returns null, which lets sendCode wait for the verification screen and lets tests assert that
 * nothing was launched.
 */
package com.mt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mt.login.login.NewLoginActivity;
import com.mt.login.verifycode.VerificationCodeActivity;
import com.mt.repository.model.BaseUserInfo;
import com.velvatra.accountservice.AccountService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;

import app.user2.UserManager;
import backend.BackendServer;
import backend.PassportEndpoints;
import backend.TestBackend;

/**
 * Phone login: the number asks the backend for a code, the code it issued logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneLoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns null instead of failing when nothing was launched, so it can be polled inside a wait
     * and also used to check that no navigation happened.
     */
    private Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The launched component's class name is loaded and checked to be an Activity, so
            // Robolectric can build it with the original intent and its extras.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity sendCode(String phone) throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        login.findViewById(R.id.login_commit).performClick();
        // Holds the activity built inside the lambda so it can be returned once the wait ends.
        Activity[] started = new Activity[1];
        TestBackend.await(() -> (started[0] = next()) != null);
        return started[0];
    }

    @Test
    public void issuedCodeLogsIn() throws Exception {
        Activity verify = sendCode("13800138000");
        assertTrue(verify instanceof VerificationCodeActivity);
        String code = server.area(PassportEndpoints.class).lastCode("86", "13800138000");
        assertNotNull(code);

        ((EditText) verify.findViewById(R.id.verification_code_edit)).setText(code);
        TestBackend.await(() -> !UserManager.getInstance().getUid().isEmpty());

        // The signed-in user's info shows the number masked: 13800138000 keeps its first three and
        // last four digits, giving 138****8000.
        BaseUserInfo user = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
        assertEquals("138****8000", user.mobileHide);
        // After the login the backend holds an account under the key "86 13800138000".
        assertTrue(server.area(PassportEndpoints.class).accounts.containsKey("86 13800138000"));
    }

    @Test
    public void wrongCodeStaysAndClears() throws Exception {
        Activity verify = sendCode("13900139000");
        String code = server.area(PassportEndpoints.class).lastCode("86", "13900139000");
        // Picks a code certain to differ from the issued one: if the backend issued 0000 the test
        // types 1111, otherwise it types 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        EditText input = verify.findViewById(R.id.verification_code_edit);
        input.setText(wrong);
        // A cleared input is the screen's reaction to a refused code; after it, the account must
        // still be absent and the screen still open.
        TestBackend.await(() -> input.getText().length() == 0);

        assertEquals("", input.getText().toString());
        assertTrue(!server.area(PassportEndpoints.class).accounts.containsKey("86 13900139000"));
        assertTrue(!verify.isFinishing());
    }

    @Test
    public void emptyNumberAsksForOneAndSendsNothing() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.login_commit).performClick();
        // The server refuses a code for no number, and the page shows its reason.
        TestBackend.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请输入手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No activity was launched, so the login never moved on to the code screen.
        assertTrue(next() == null);
    }

    @Test
    public void countryPickedFromTheServersListSetsTheCode() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.countryCodeTv).performClick();
        // The picker shows the server's countries; a row picked closes it.
        View[] row = new View[1];
        // Waits until the latest popup is showing and its content contains a text view reading 美国,
        // storing that view in row.
        TestBackend.await(() -> {
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return picker != null && picker.isShowing() && (row[0] = withText(picker.getContentView(), "美国")) != null;
        });
        while (!row[0].isClickable()) row[0] = (View) row[0].getParent();
        row[0].performClick();

        assertEquals("+1", ((TextView) login.findViewById(R.id.countryCodeTv)).getText().toString());
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * Depth-first search that returns the first view, in pre-order, whose text equals the given
     * string; contentEquals compares any CharSequence, including styled text, and null comes back
     * when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
