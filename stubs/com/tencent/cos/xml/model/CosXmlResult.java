/* Stand-in for the Tencent Cloud COS SDK: the storage service's answer. */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
