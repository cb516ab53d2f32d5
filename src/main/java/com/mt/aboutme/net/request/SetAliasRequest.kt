/*
 * Serializable request carrying a target uid and an alias, both nullable.
 */
package com.mt.aboutme.net.request

import java.io.Serializable

data class SetAliasRequest(val toUid: String?, val alias: String?) : Serializable
