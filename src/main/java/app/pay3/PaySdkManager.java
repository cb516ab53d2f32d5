/*
 * Sends a payment response down a launch path chosen by its type. "01" opens a WeChat mini program
 * through the open SDK. "02" starts a QR payment through PayHelper when its client is installed.
 * "04" builds an alipays URI and starts it as an activity. getInstance creates one instance
 * lazily, and its constructor fills the static fields that later calls read. Failures go to the
 * optional callback as a code and a getErrorMessage text, or are shown as toasts.
 */
package app.pay3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySdkManager {
    public static IWXAPI api;
    /**
     * Static and set in the constructor. showToast and handleResponse both read it, so an instance
     * must exist before they run.
     */
    public static Context context;
    public static PaySdkManager instance;
    public static Object lock;
    /**
     * Optional; while it is null, failures that would be reported are dropped.
     */
    public PayCallback callback;

    static {
        AppMethodBeat.i(84239);
        // Monitor for the double-checked creation in getInstance.
        lock = new Object();
        AppMethodBeat.o(84239);
    }

    public PaySdkManager(Context context2) {
        AppMethodBeat.i(84236);
        // Stores the caller's context as given, not its application context.
        context = context2;
        api = WXAPIFactory.createWXAPI(context2, null);
        new AppContextHelper(context2.getApplicationContext());
        AppMethodBeat.o(84236);
    }

    /**
     * Creates the instance once under lock. Later calls return that instance and ignore their
     * context argument.
     */
    public static PaySdkManager getInstance(Context context2) {
        AppMethodBeat.i(84234);
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PaySdkManager(context2);
                }
            }
        }
        PaySdkManager paySdkManager = instance;
        AppMethodBeat.o(84234);
        return paySdkManager;
    }

    /**
     * Maps a result code to a fixed Chinese message by exact string match. Null or any unlisted
     * code, such as "1004", falls through to the unknown-error text. This class itself passes in
     * only "9999" and "1003".
     */
    public static String getErrorMessage(String str) {
        AppMethodBeat.i(84238);
        if ("0000".equals(str)) {
            AppMethodBeat.o(84238);
            return "支付请求发送成功，商户订单是否成功支付应该以商户后台收到支付结果";
        } else if ("9999".equals(str)) {
            AppMethodBeat.o(84238);
            return "其他支付错误";
        } else if ("1001".equals(str)) {
            AppMethodBeat.o(84238);
            return "参数错误";
        } else if ("1003".equals(str)) {
            AppMethodBeat.o(84238);
            return "支付客户端未安装";
        } else if ("2001".equals(str)) {
            AppMethodBeat.o(84238);
            return "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态";
        } else if ("2002".equals(str)) {
            AppMethodBeat.o(84238);
            return "订单号重复";
        } else if ("2003".equals(str)) {
            AppMethodBeat.o(84238);
            return "订单支付失败";
        } else if ("005".equals(str)) {
            AppMethodBeat.o(84238);
            return "认证被否决";
        } else if ("1000".equals(str)) {
            AppMethodBeat.o(84238);
            return "用户取消支付";
        } else if ("1002".equals(str)) {
            AppMethodBeat.o(84238);
            return "网络连接错误";
        } else if ("006".equals(str)) {
            AppMethodBeat.o(84238);
            return "不支持错误";
        } else if ("007".equals(str)) {
            AppMethodBeat.o(84238);
            return "被屏蔽所有操作，可能由于签名不正确或无权限";
        } else {
            AppMethodBeat.o(84238);
            return "未知错误";
        }
    }

    /**
     * URL-encodes str as UTF-8, so a space becomes "+" and "=" becomes "%3D". Empty or null input,
     * or an encoding failure, is logged and yields an empty string.
     */
    public String encodeUrl(String str) {
        AppMethodBeat.i(89235);
        if (!TextUtils.isEmpty(str)) {
            try {
                String encode = URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
                AppMethodBeat.o(89235);
                return encode;
            } catch (Exception e) {
                Log.e("SdkManager", "URLEncoded error:" + str, e);
                AppMethodBeat.o(89235);
                return "";
            }
        } else {
            Log.e("SdkManager", "URLEncoded Empty error:" + str);
            AppMethodBeat.o(89235);
            return "";
        }
    }

    public String normalizeScheme(String str) {
        AppMethodBeat.i(89230);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(89230);
            return str;
        }
        String[] split = str.split(";");
        if (split.length <= 1 && !split[0].trim().startsWith("Android:")) {
            String single = split[0];
            String str3 = !single.contains("://") ? single + "://" : single;
            AppMethodBeat.o(89230);
            return str3;
        }
        // Several platform entries: take the one prefixed with "Android:"
        String result = "";
        for (String str2 : split) {
            if (str2 != null && !str2.equals("") && str2.trim().startsWith("Android:")) {
                result = str2.replace("Android:", "");
            }
        }
        if (!result.contains("://")) {
            result = result + "://";
        }
        Log.d("ddebug", "310 result = " + result);
        AppMethodBeat.o(89230);
        return result;
    }

    /**
     * Builds an alipays startapp URI from the app id str, thirdPartSchema str2 and page str3. It
     * appends "?" plus the encoded "appPayRequest=" and str4 to the page, then adds an encoded
     * query with scene id 1300.
     */
    public void launchAlipayMiniProgram(Context context2, String str, String str2, String str3, String str4) {
        AppMethodBeat.i(89232);
        try {
            String uri = ("alipays://platformapi/startapp?thirdPartSchema=" + str2) + "&ap_framework_sceneId=1300" + "&appId=" + str + "&page=" + str3 + "?" + encodeUrl(String.format("appPayRequest=%s", new Object[]{str4})) + "&query=" + encodeUrl("ap_framework_sceneId=1300");
            Log.d("ddebug", "jumpAlipayMiniPro  uri = " + uri);
            // Parse or launch failures are printed and reported to the callback.
            context2.startActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onResult("9999", PayHelper.buildResult(getErrorMessage("9999"), null, null));
            }
        }
        AppMethodBeat.o(89232);
    }

    /**
     * Parses data as JSON first, so malformed data ends the method with only a stack trace. A
     * missing qrCode for type "02" does the same. A type other than "01", "02" or "04", including
     * null, does nothing.
     */
    public void handleResponse(PayResponse payResponse2) {
        AppMethodBeat.i(84247);
        try {
            JSONObject jSONObject = new JSONObject(payResponse2.data);
            if ("01".equals(payResponse2.type)) {
                // If appid is missing, getString throws before the mini-program fields are read.
                // userName then keeps this default, and createWXAPI gets an empty app id.
                String str = "gh_000000000000";
                String string = "";
                String str2;
                try {
                    string = jSONObject.getString("appid");
                    String optString = jSONObject.optString("miniuser");
                    String optString2 = jSONObject.optString("minipath");
                    // A missing miniuser or minipath stops here with a toast and launches nothing.
                    if (TextUtils.isEmpty(optString) || TextUtils.isEmpty(optString2)) {
                        showToast("appid或跳转路径未配置请联系客户经理");
                        AppMethodBeat.o(84247);
                        return;
                    }
                    if (!TextUtils.isEmpty(optString)) {
                        str = optString;
                    }
                    str2 = !TextUtils.isEmpty(optString2) ? optString2 + "?appPayRequest=" : "pages/appPay/index?appPayRequest=";
                } catch (JSONException e) {
                    // Without an appid the default mini program page is still opened
                    e.printStackTrace();
                    str2 = "pages/appPay/index?appPayRequest=";
                }
                // Makes a new API object for the parsed appid instead of reusing the static api
                // field.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, string);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = str;
                // For example, minipath "pages/pay" with data {"a":1} gives
                // "pages/pay?appPayRequest=%7B%22a%22%3A1%7D".
                req.path = str2 + encodeUrl(payResponse2.data);
                // Type 0 asks the WeChat SDK for the release version of the mini program.
                req.miniprogramType = 0;
                iwxapi.sendReq(req);
            } else if ("02".equals(payResponse2.type)) {
                // Only the text after the last "/" is passed on, so "x/y/abc" gives "abc". split
                // drops trailing empty parts, so "x/abc/" also gives "abc".
                String[] split = jSONObject.getString("qrCode").split("/");
                if (PayHelper.isClientInstalled(context)) {
                    PayHelper.startQrPay(context, split[split.length - 1]);
                } else if (this.callback != null) {
                    this.callback.onResult("1003", PayHelper.buildResult(getErrorMessage("1003"), null, null));
                }
            } else if ("04".equals(payResponse2.type)) {
                String optString3 = jSONObject.optString("miniuser");
                String optString4 = jSONObject.optString("minipath");
                // An absent appScheme becomes an empty string here. The toast below does not stop
                // the launch, so the URI may carry an empty thirdPartSchema.
                String normalizeScheme = normalizeScheme(jSONObject.optString("appScheme"));
                if (TextUtils.isEmpty(normalizeScheme)) {
                    showToast("appScheme未配置请联系客户经理");
                }
                if (TextUtils.isEmpty(optString3) || TextUtils.isEmpty(optString4)) {
                    showToast("appid或跳转路径未配置请联系客户经理");
                } else {
                    // For this type, miniuser serves as the appId and minipath as the page of the
                    // URI.
                    launchAlipayMiniProgram(context, optString3, normalizeScheme, optString4, payResponse2.data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(84247);
    }

    public final void showToast(String str) {
        AppMethodBeat.i(84237);
        // Uses the static context kept from the first instance.
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        AppMethodBeat.o(84237);
    }
}
