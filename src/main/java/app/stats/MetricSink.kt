/*
 * Declares one call that records a named metric value together with a count.
 */
package app.stats

interface MetricSink {

    fun recordMetric(metricName: String, value: Double, count: Long)
}
