package com.bx.im.repository.model

/**
 * Asks for one page of backpack records of a type.
 */
class BackpackDetailRequest(var type: Int = 0, var anchor: String? = null)
