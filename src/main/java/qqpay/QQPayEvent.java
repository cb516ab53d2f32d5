package qqpay;

import com.tencent.mobileqq.openpay.data.pay.PayResponse;

/**
 * The outcome of a QQ wallet payment, posted on the event bus by the QQ callback page: code 1
 * paid, 0 failed, -1 cancelled, -4 an answer that could not be read.
 */
public class QQPayEvent {
    public int code;
    public String message;
    public PayResponse response;

    public void setResponse(PayResponse response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public boolean isCancel() {
        return code == -1;
    }

    public boolean isFailure() {
        return code == 0 || code == -4;
    }

    public boolean isFail() {
        return isFailure();
    }

    @Override
    public String toString() {
        return "QQPayEvent{code=" + code + ", message=" + message + "}";
    }
}
