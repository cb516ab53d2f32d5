/*
 * Serializable value holding a position and two integer ids, each defaulting to zero.
 */
package com.bx.basetimeline

import java.io.Serializable

data class UserRegistInterestEvent(
    val position:Int = 0,
    val rvId:Int = 0,
    val ivId:Int = 0
):Serializable
