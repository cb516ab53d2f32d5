package com.bx.im.model

/**
 * Asks for a page of interaction notices after an anchor.
 */
class InteractMessageRequest(var anchor: String? = null, var pageSize: Int = 0)
