// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): an error code with its message.
package com.tencent.txcopyrightedmedia;

public class ErrorCode {
    public int code;
    public String msg;

    public ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
