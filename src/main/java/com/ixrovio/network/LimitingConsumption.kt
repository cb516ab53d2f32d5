package com.ixrovio.network

import java.io.Serializable

/**
 * The ext of an answer the risk service limited (code 9011): how the user is asked to certify
 * (showType 1 a confirm dialog of the certification, 3 the verify page at once), the scene, the
 * check asked for (certType), and the trace ids of the request and of the risk decision.
 */
data class LimitingConsumption(var showType: Int, var scene: Int, var certType: Int, var traceId: String?,
                               var riskTraceId: String?, var certification: CertificationInfo) : Serializable
