/*
 * Lists the allowed integer states of an attachment transfer as a source-retained IntDef, so lint
 * can check Int values annotated with it, with no check at run time.
 */
package com.velvatra.hermes.comm.consts

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

@IntDef(
    AttachUploadStatus.DEF,
    AttachUploadStatus.TRANSFERRING,
    AttachUploadStatus.TRANSFERRED,
    AttachUploadStatus.FAIL,
    AttachUploadStatus.CANCEL
)
@Retention(AnnotationRetention.SOURCE)
annotation class AttachUploadStatus {
    companion object {
        const val DEF = 0 // 默认

        const val TRANSFERRING = 1 // 正在传输

        const val TRANSFERRED = 2 // 传输完成

        const val FAIL = 3; // 传输失败

        const val CANCEL = 4; // 取消传输
    }
}
