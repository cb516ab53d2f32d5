/*
 * Integer codes for how long a file is kept; downloadAll assigns FOREVER.
 */
package com.bx.im.files

/**
 * 文件存活时间
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SurvivalTime {
    companion object {
        const val FOREVER = 0
        const val SEVEN_DAYS = 1
        const val MONTH = 2
        const val DAY = 3
    }
}
