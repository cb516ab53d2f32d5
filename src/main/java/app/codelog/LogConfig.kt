/*
 * Holds fixed settings: a 20000 ms interval, a batch size of 5, a log tag, and test and production
 * endpoint URLs.
 */
package app.codelog

object LogConfig {

    val intervalMillis: Long = 20000L

    val maxBatchSize: Int = 5

    val tag: String = "AppCodeLog"

    val testUrl: String = "https://test-codelog.example/codelog/post"

    val url: String = "https://codelog.example/codelog/post"
}
