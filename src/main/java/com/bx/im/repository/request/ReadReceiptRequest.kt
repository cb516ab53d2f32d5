/*
 * Carries only a session id, which is nullable and null by default.
 */
package com.bx.im.repository.request

class ReadReceiptRequest(var sessionId: String? = null)
