/*
 * Gathers the inputs of the verification-code screen and turns them into an Intent for
 * VerificationCodeActivity. Callers fill a Builder, and build() copies its fields into this
 * immutable object. toIntent() has startVerifyCodeActivity set the target class and the phone,
 * captcha and account extras, then putOpenExtras adds the open-union, forced-cover and countdown
 * ones. Nothing is validated, so any field may be null; only a missing context changes the result,
 * making toIntent return null.
 */
package login.verifycode;

import android.content.Context;
import android.content.Intent;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.verifycode.VerificationCodeActivity;

public class VerifyCodeParams {

    /**
     * 上下文
     */
    public final Context context;

    /**
     * 国家编码
     */
    public final String nationCode;

    /**
     * 手机号码
     */
    public final String phone;

    /**
     * 《手机号加密串》
     */
    public final String mobileEnc;

    /**
     * 《手机号部分隐藏》
     */
    public final String mobileHide;

    /**
     * 《业务类型》
     */
    public final String bizType;

    /**
     * openUnionId, openUnionType, forcedCover and countDownMsg reach the intent through
     * putOpenExtras, while accountExist goes through startVerifyCodeActivity.
     */
    public final String openUnionId;
    public final String openUnionType;
    public final Boolean forcedCover;
    public final Boolean accountExist;
    public final String countDownMsg;
    /**
     * 验证码RID
     */
    public final String captchaRid;

    /**
     * Copies each builder field once; changing the builder afterwards does not change an object
     * already built.
     */
    public VerifyCodeParams(Builder builder) {
        this.context = builder.context;
        this.nationCode = builder.nationCode;
        this.phone = builder.phone;
        this.mobileEnc = builder.mobileEnc;
        this.mobileHide = builder.mobileHide;
        this.bizType = builder.bizType;
        this.openUnionId = builder.openUnionId;
        this.openUnionType = builder.openUnionType;
        this.forcedCover = builder.forcedCover;
        this.accountExist = builder.accountExist;
        this.countDownMsg = builder.countDownMsg;
        this.captchaRid = builder.captchaRid;
    }

    /**
     * Starts nothing itself: it only targets the given intent at VerificationCodeActivity and puts
     * extras on it, leaving startActivity to the caller.
     */
    public static void startVerifyCodeActivity(Context context, String nationCode, String phone, String mobileHide, String mobileEnc, String bizType, String captchaRid, Intent intent, Boolean accountExist) {
        AppMethodBeat.i(999);
        intent.setClass(context, VerificationCodeActivity.class);
        intent.putExtra("sendcode_nation_code", nationCode);
        intent.putExtra("sendcode_phone", phone);
        intent.putExtra("sendcode_mobileEnc", mobileEnc);
        intent.putExtra("sendcode_mobileHide", mobileHide);
        intent.putExtra("sendcode_biztype", bizType);
        intent.putExtra("captRid", captchaRid);
        // A Boolean object resolves to putExtra(String, Serializable), so a null accountExist is
        // stored as null rather than unboxed.
        intent.putExtra("sendcode_account_exist", accountExist);
        AppMethodBeat.o(999);
    }

    public static Builder newBuilder() {
        AppMethodBeat.i(993);
        Builder builder = new Builder();
        AppMethodBeat.o(993);
        return builder;
    }

    public final void putOpenExtras(Intent intent) {
        AppMethodBeat.i(997);
        // forcedCover, like accountExist, is a Boolean and goes in as a Serializable extra, so
        // null passes through.
        intent.putExtra("sendcode_open_unionid", this.openUnionId);
        intent.putExtra("sendcode_open_uniontype", this.openUnionType);
        intent.putExtra("sendcode_open_forcedcover", this.forcedCover);
        intent.putExtra("sendcode_countDownMsg", this.countDownMsg);
        AppMethodBeat.o(997);
    }

    /**
     * 转成intent
     */
    public Intent toIntent() {
        AppMethodBeat.i(996);
        // Without a context there is nothing to set the target class against, so null is returned
        // and no extras are written.
        if (context == null) {
            AppMethodBeat.o(996);
            return null;
        }
        // A fresh Intent on each call, so repeated toIntent calls do not share extras.
        Intent intent = new Intent();
        startVerifyCodeActivity(context, nationCode, phone, mobileHide, mobileEnc, bizType, captchaRid, intent, accountExist);
        putOpenExtras(intent);
        AppMethodBeat.o(996);
        return intent;
    }

    /**
     * Builder
     */
    public static final class Builder {

        /**
         * toIntent needs this; if it is left null, the built params give no Intent.
         */
        public Context context;

        public String nationCode;

        public String phone;

        public String mobileEnc;

        public String mobileHide;

        public String bizType;

        public String captchaRid;

        public String openUnionId;

        public String openUnionType;

        public Boolean forcedCover;

        public String countDownMsg;

        public Boolean accountExist;


        public Builder() {
        }

        /**
         * build() can be called more than once; each call makes a new params object from the
         * builder's current fields.
         */
        public VerifyCodeParams build() {
            AppMethodBeat.i(992);
            VerifyCodeParams params = new VerifyCodeParams(this);
            AppMethodBeat.o(992);
            return params;
        }

        /**
         * Each setter stores the value as given, null included, and returns this so calls can be
         * chained.
         */
        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCountDownMsg(String countDownMsg) {
            this.countDownMsg = countDownMsg;
            return this;
        }

        public Builder setAccountExist(Boolean accountExist) {
            this.accountExist = accountExist;
            return this;
        }

        public Builder setForcedCover(Boolean forcedCover) {
            this.forcedCover = forcedCover;
            return this;
        }

        public Builder setMobileEnc(String mobileEnc) {
            this.mobileEnc = mobileEnc;
            return this;
        }

        public Builder setMobileHide(String mobileHide) {
            this.mobileHide = mobileHide;
            return this;
        }

        public Builder setNationCode(String nationCode) {
            this.nationCode = nationCode;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setCaptchaRid(String captchaRid) {
            this.captchaRid = captchaRid;
            return this;
        }

        public Builder setOpenUnionId(String openUnionId) {
            this.openUnionId = openUnionId;
            return this;
        }

        public Builder setOpenUnionType(String openUnionType) {
            this.openUnionType = openUnionType;
            return this;
        }


    }
}
