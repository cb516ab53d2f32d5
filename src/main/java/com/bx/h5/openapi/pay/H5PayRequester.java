package com.bx.h5.openapi.pay;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bridge.PermissionRequester;
import h5.bridge.H5BridgeContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import webpage.ActivityResultListener;
import webpage.H5Context;

/**
 * The container's pay service (PayPlugin's "pay_openPayment"): opens the H5 pay page
 * (/pay/webGame) for the page's payId over the page's activity; the pay page's "status" extra is
 * the outcome handed to the page.
 */
public class H5PayRequester implements PermissionRequester, ActivityResultListener {

    static final int REQUEST_CODE = 1999;

    /** The page's callback of the payment now open. */
    private Function1<? super Boolean, Unit> pending;

    @Override
    public void requestAuth(H5BridgeContext context, String payId, String price, Function1<? super Boolean, Unit> callback) {
        H5Context page = context.getH5Context();
        FragmentActivity activity = page == null ? null : page.getActivity();
        if (activity == null) {
            return;
        }
        pending = callback;
        page.addActivityResultListener(this);
        ARouter.getInstance().build("/pay/webGame").withString("payId", payId).navigation(activity, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        Function1<? super Boolean, Unit> callback = pending;
        pending = null;
        callback.invoke(resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("status", false));
    }
}
