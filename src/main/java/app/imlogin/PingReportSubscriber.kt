/*
 * Declares PingReportSubscriber, which receives the String result of the ping-trace error report.
 */
package app.imlogin

import com.elralix.net.lift.ResultSubscriber

class PingReportSubscriber : ResultSubscriber<String>()
