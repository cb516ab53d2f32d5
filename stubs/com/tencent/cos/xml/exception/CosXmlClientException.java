/* Stand-in for the Tencent Cloud COS SDK: a failure on the client side (reading the file, the connection). */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
