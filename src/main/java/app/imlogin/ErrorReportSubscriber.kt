/*
 * Declares ErrorReportSubscriber, which receives the String result of the delayed plain error
 * report.
 */
package app.imlogin

import com.elralix.net.lift.ResultSubscriber

class ErrorReportSubscriber : ResultSubscriber<String>()
