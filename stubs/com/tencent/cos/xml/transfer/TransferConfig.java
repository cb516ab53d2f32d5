/* Stand-in for the Tencent Cloud COS SDK: transfer settings (the stand-in has none to set). */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
