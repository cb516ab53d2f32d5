/*
 * Holds a user's profile details as one immutable value. Every property is nullable and has no
 * default, so each must be passed at construction and checked for null when read.
 */
package com.mt.aboutme.net.response

import java.io.Serializable

/**
 * As a data class it compares, hashes and copies by all constructor properties. Serializable
 * permits Java serialization, which also needs the runtime List in hobbyNames to be serializable.
 */
data class UserDetailInfo(
    val uid: String?,
    val accId: String?,
    val nickname: String?,
    val smallAvatar: String?,
    val avatar: String?,
    val showNo: String?,
    val gender: Int?,
    val age: Int?,
    val constellation: String?,
    val hobbyNames: List<String>?,
    val sign: String?,
    val school: String?,
    val hometown: String?,
    val profession: String?,
    val avatarFrame: String?,
    val homeEffectImage: String?,
    val isDisplaySkill: Boolean?,
    val likeCounts: String?,
    val niceCodeIcon: String?,
    val riskReminder: String?,
    val riskReminderUrl: String?
): Serializable
