/*
 * Checks that a cancel answer from WeChat, given to the pay proxy activity, reaches the pay
 * manager's callback as an error and closes the proxy. The callback is handed to the manager
 * singleton inside a SoftReference. tearDown clears it so that later tests start without a
 * listener.
 */
package com.velvatra.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import pay.balance.PayCallback;

/** WeChat's answer to a payment reaches the pay callback through the manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxPayProxyActivityTest {

    @After
    public void tearDown() {
        XxqPayManager.Companion.getInstance().setListener(null);
    }

    @Test
    public void aCancelledPaymentReachesTheCallbackAsAnError() {
        List<String> heard = new ArrayList<>();
        XxqPayManager.Companion.getInstance().setListener(new SoftReference<>(new PayCallback() {
            @Override
            public void onComplete() {
                heard.add("complete");
            }

            @Override
            public void onError(int code, Throwable throwable) {
                heard.add("error " + code);
            }
        }));
        WxPayProxyActivity proxy = Robolectric.buildActivity(WxPayProxyActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        proxy.onResp(cancelled);

        // Comparing the whole list also proves that onComplete was not called.
        assertEquals(List.of("error " + BaseResp.ErrCode.ERR_USER_CANCEL), heard);
        // The proxy finishes itself after passing the answer on.
        assertTrue(proxy.isFinishing());
    }
}
