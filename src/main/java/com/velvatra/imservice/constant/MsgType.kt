package com.velvatra.imservice.constant

import androidx.annotation.IntDef

/** Int constants of message states passed as plain ints. */
object MsgType {
    /** An attachment's transfer state: the values of AttachStatusEnum (0 default, 1 transferring, 2 transferred, 3 failed). */
    @IntDef(0, 1, 2, 3)
    @Retention(AnnotationRetention.SOURCE)
    annotation class AttachStatus
}
