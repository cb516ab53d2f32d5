package com.tencent.cloud.huiyansdkface.facelight.process;

/** Stand-in for Tencent Cloud face SDK's verification modes. */
public class FaceVerifyStatus {
    public enum Mode {
        REFLECTION, ACT, GRADE
    }
}
