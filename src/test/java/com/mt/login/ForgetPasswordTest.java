/*
 * Drives the forgotten-password flow end to end against a test backend. The reset screen launches
 * the verification screen for a result, and that screen is built from the launched intent and
 * given the code the backend recorded. Its result is then handed back to the reset screen before a
 * new password is submitted. Each test gets a fresh backend from setUp, seeded with one account,
 * and tearDown stops it.
 */
package com.mt.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.login.password.NewForgetPasswordActivity;
import com.mt.login.verifycode.VerificationCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.PassportEndpoints;
import backend.TestBackend;

/**
 * Forgotten password: the phone gets a code from the server, the code it issued opens the second
 * step, and the new password is stored for that account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForgetPasswordTest {

    private static final String PHONE = "13400134000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Registers the account route group with ARouter so that navigation to that group's routes
        // resolves inside the test.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        PassportEndpoints.Account account = new PassportEndpoints.Account();
        account.userId = "7";
        account.uid = "u7";
        account.nationCode = "86";
        account.mobile = PHONE;
        // Accounts are keyed by nation code, a space and the number, so this one is "86
        // 13400134000"; passwordMd5 is read back later through the same key.
        server.area(PassportEndpoints.class).accounts.put("86 " + PHONE, account);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void issuedCodeResetsPassword() throws Exception {
        NewForgetPasswordActivity forget = Robolectric.buildActivity(NewForgetPasswordActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.phone_et)).setText(PHONE);
        forget.findViewById(R.id.forget_next).performClick();

        ShadowActivity shadow = shadowOf(forget);
        // A one-element array is used because the lambda cannot assign a local; it carries the
        // captured launch out of the wait.
        ShadowActivity.IntentForResult[] sent = new ShadowActivity.IntentForResult[1];
        TestBackend.await(() -> (sent[0] = shadow.getNextStartedActivityForResult()) != null);
        Activity verify = Robolectric.buildActivity(VerificationCodeActivity.class, sent[0].intent).setup().get();
        ((EditText) verify.findViewById(R.id.verification_code_edit)).setText(server.area(PassportEndpoints.class).lastCode("86", PHONE));
        TestBackend.await(verify::isFinishing);
        ShadowActivity verifyShadow = shadowOf(verify);
        // Robolectric does not pass results between activities built separately, so the
        // verification screen's result code and intent are delivered to the reset screen by hand;
        // without this the reset screen would not see the verification outcome.
        shadow.receiveResult(sent[0].intent, verifyShadow.getResultCode(), verifyShadow.getResultIntent());

        ((EditText) forget.findViewById(R.id.etNewPwd)).setText("newpass123");
        forget.findViewById(R.id.forget_submit).performClick();
        TestBackend.await(forget::isFinishing);

        assertTrue(forget.isFinishing());
        assertNotNull(server.area(PassportEndpoints.class).accounts.get("86 " + PHONE).passwordMd5);
    }
}
