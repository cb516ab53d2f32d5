/* Stand-in for the Tencent Cloud COS SDK: a refusal by the storage service. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
