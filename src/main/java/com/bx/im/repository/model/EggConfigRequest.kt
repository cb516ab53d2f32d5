package com.bx.im.repository.model

/**
 * Asks for the egg config newer than a version.
 */
class EggConfigRequest(var version: Int = 0)
