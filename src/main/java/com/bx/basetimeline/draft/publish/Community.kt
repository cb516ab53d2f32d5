/*
 * Serializable holder for nullable icon, name and id strings, plus three mutable extras.
 */
package com.bx.basetimeline.draft.publish

import java.io.Serializable

data class Community(
    val icon:String?,
    var name:String?,
    val communityId:String?,
):Serializable{
    /**
     * These body properties are left out of the generated equals, hashCode, toString and copy.
     */
    var classifyId :String? = null
    var tabId : String? = null
    var classifyContent:String? = null
}
