/*
 * Serializable event carrying a single flag; two instances are equal only when their flags match.
 */
package com.bx.basetimeline.repository.event

import java.io.Serializable

data class TimeLineTopChangeEvent(val isTop: Boolean) : Serializable
