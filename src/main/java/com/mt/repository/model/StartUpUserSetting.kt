/*
 * Serializable startup settings that carry only the user's age status.
 */
package com.mt.repository.model

import java.io.Serializable

/**
 * userAgeStatusVO is nullable, so readers must handle settings that carry no age state.
 */
data class StartUpUserSetting(
    val userAgeStatusVO: TeenagerAgeState?

) : Serializable
