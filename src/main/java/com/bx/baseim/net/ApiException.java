/*
 * Carries an API failure as a checked exception. It holds a string code, an optional result
 * payload, an ext map of extra strings and a separately stored throwable. The four constructors
 * set progressively more of these fields and always pass the message to Exception; a field that a
 * constructor does not take stays null. The class also holds shared constants: response and
 * failure codes as strings, and user-facing messages in Chinese for network, parse, upload and
 * blacklist errors. Only toString goes through PatchDispatcher; the getters return the public
 * fields directly.
 */
package com.bx.baseim.net;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Map;

/**
 * Api异常
 */
public class ApiException extends Exception {

    /**
     * 错误码
     */
    public String code;
    /**
     * Payload accompanying the failure; it may be null, and toString prints it through its own
     * toString.
     */
    public Object result;

    /**
     * Set only by the Map constructor; every other constructor leaves it null, so callers must
     * null-check getExt.
     */
    public Map<String, String> ext;

    /**
     * Kept apart from Exception's cause: no constructor passes it to super, so getCause() returns
     * null and stack traces do not show it; read it with getThrowable.
     */
    public Throwable causeThrowable;

    /*============= 常用错误码常量 =============*/

    public static final int ERROR_NOTOAST_LEN = 4;

    /**
     * 请求成功
     */
    public static final String SUCCESS_200 = "200";

    /**
     * 检查版本更新
     */
    public static final String CHECK_UPDATE = "8070";
    /**
     * 账号注册待审核
     */
    public static final String REGISTER_REVIEW = "8092";
    /**
     * Codes are strings and match only on exact text: "8060".equals(code) is true, but a code of
     * "08060" or the integer 8060 would not match.
     */
    public static final String LOGOUT_8060 = "8060";

    public static final String LOGOUT_10001 = "10001";
    public static final String LOGOUT_41001 = "41001";
    public static final String SUCCESS_8000 = "8000";
    public static final String SUCCESS_8020 = "8020";
    /**
     * 上传图片失败
     */
    public static final String UPLOAD_PHOTO_FAIL = "1007";
    /**
     * 上传视频失败
     */
    public static final String UPLOAD_VIDEO_FAIL = "1008";
    /**
     * 上传音频失败
     */
    public static final String UPLOAD_AUDIO_FAIL = "1009";
    /**
     * 拍照取消
     */
    public static final String TAKE_PHOTOS_CANCEL = "1006";
    /**
     * 数据为空错误码
     */
    public static final String ERROR_DATA_EMPTY_CODE = "9001";
    /**
     * 错误码：在你的黑名单
     */
    public static final String ERROR_IN_YOUR_BLACK_CODE = "9020";
    public static final String ONMYBLACKLIST = "9101";
    /**
     * 该用户账户未认证
     */
    public static final String UNCERTIFICATED = "9103";
    /**
     * 需要实名认证
     */
    public static final String FAILURE_CODE_REAL_NAME = "8521";
    public static final String FAIL_10031 = "10031";
    public static final String FAIL_8052 = "8052";
    /**
     * This code has fifteen digits and leading zeros, so it would not survive conversion to an int
     * and must be compared as a string.
     */
    public static final String FAIL_NOT_DRIVE_GOD = "001000100020002";
    public static final String FAIL_8051 = "8051";
    public static final String FAIL_8701 = "8701";
    public static final String FAIL_8702 = "8702";
    public static final String FAIL_8703 = "8703";
    public static final String FAIL_8704 = "8704";
    public static final String FAIL_10034 = "10034";
    public static final String FAIL_10033 = "10033";
    public static final String FAIL_10032 = "10032";
    public static final String FAIL_8708 = "8708";
    public static final String FAIL_8707 = "8707";


    public static final String ERROR_REQUEST = "40";

    public static final String ERROR_RESPONSE = "50";

    /**
     * From here on the constants are display messages rather than codes; they pair with the
     * message parameter of the constructors, not with code.
     */
    public static final String ERROR_SERVER = "服务器出错啦，请稍后再试";

    /**
     * 服务器连接错误
     */
    public static final String ERROR_SERVER_CONNECT_FAILED = "服务器连接失败";

    /**
     * 没网时提示
     */
    public static final String ERROR_NO_NETWORK = "网络已断开，请检查网络连接";

    /**
     * 超时错误
     */
    public static final String ERROR_TIMEOUT = "网络连接超时,请重试";

    /**
     * 网络连接时错误提示
     */
    public static final String ERROR_NETWORK = "网络连接失败,请检查网络连接";

    /**
     * 默认接口返回为空提示
     */
    public static final String ERROR_DATA_EMPTY = "数据哪去啦，稍后再试试吧";

    /**
     * 无法解析
     */
    public static final String ERROR_PARSE = "数据解析出错啦，请稍后再试";

    /**
     * 图片上传失败
     */
    public static final String ERROR_UPLOAD_PHOTO = "上传图片失败";

    /**
     * 视频上传失败
     */
    public static final String ERROR_UPLOAD_VIDEO = "上传视频失败";

    /**
     * 音频上传失败
     */
    public static final String ERROR_UPLOAD_AUDIO = "上传音频失败";

    /**
     * 拍照取消
     */
    public static final String ERROR_CANCEL_TAKEPHOTOS = "取消拍照";

    /**
     * 错误码：在你的黑名单
     */
    public static final String ERROR_IN_YOUR_BLACK = "对方在你的黑名单中，请先将对方移除黑名单后再试！";


    /*============= 构造器 =============*/

    public ApiException(String code, String message) {
        // Only code and message are set; result, ext and causeThrowable remain null.
        super(message);
        this.code = code;
    }

    public ApiException(String code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }

    /**
     * The Map and Throwable overloads share their first three parameter types, so a literal null
     * as the fourth argument is ambiguous and does not compile without a cast.
     */
    public ApiException(String code, String message, Object result, Map<String, String> ext) {
        super(message);
        this.code = code;
        this.result = result;
        this.ext = ext;
    }

    public ApiException(String code, String message, Object result, Throwable throwable) {
        // Here ext stays null, and the throwable is stored in causeThrowable without being chained
        // as the cause.
        super(message);
        this.code = code;
        this.result = result;
        this.causeThrowable = throwable;
    }

    /*============= 辅助方法 =============*/

    public String getCode() {
        return code;
    }

    public Object getObject() {
        return result;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public Throwable getThrowable() {
        return causeThrowable;
    }

    /**
     * Replaces the stored throwable after construction; getCause() is unaffected.
     */
    public void setThrowable(Throwable throwable) {
        this.causeThrowable = throwable;
    }

    @Override
    public String toString() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 2288, 0);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(7517);
        // Builds a one-line summary; null fields print as "null", and the exception message itself
        // is not included.
        String str = "ApiException{" +
                "code='" + code + '\'' +
                ", result=" + result +
                ", ext=" + ext +
                ", causeThrowable=" + causeThrowable +
                '}';
        AppMethodBeat.o(7517);
        return str;
    }
}
