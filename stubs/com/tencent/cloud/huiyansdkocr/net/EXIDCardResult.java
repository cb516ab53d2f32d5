package com.tencent.cloud.huiyansdkocr.net;

import java.io.Serializable;

/*
 * Stand-in for the ID card OCR SDK's result: the front side's fields as the SDK reads them.
 */
public class EXIDCardResult implements Serializable {
    public String cardNum;
    public String name;
    public String sex;
    public String address;
    public String nation;
    public String birth;
    public String ocrId;
    public String frontWarning;
    public String frontMultiWarning;
    public String frontFullImageSrc;
    public String frontClarity;
}
