package wxpay;

/**
 * The outcome of a WeChat payment, posted on the event bus when WeChat calls the app back: the
 * WeChat SDK's errCode (0 paid, -2 cancelled, anything else failed).
 */
public class WxPayEvent {
    private final int errCode;

    public WxPayEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
