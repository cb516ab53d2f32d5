/*
 * Event that CertificationRouter posts to the default EventBus for CONTINUE buttons.
 */
package certification

class RiskTraceEvent(traceId: String?)
