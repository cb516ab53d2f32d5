package com.velvatra.hermes.adapter.entity

import com.velvatra.hermes.db.entity.HUserInfoEntity
import com.velvatra.imservice.constant.GenderEnum
import com.velvatra.imservice.model.IMUserInfo

/** A stored user (HUserInfoEntity) seen as the app's IMUserInfo; the name shown is the remark if set. */
class HMUserInfo(val userInfoEntity: HUserInfoEntity) : IMUserInfo() {
    init {
        account = userInfoEntity.accId
        name = userInfoEntity.remarkName?.takeIf { it.isNotEmpty() } ?: userInfoEntity.nickName
        avatar = userInfoEntity.avatar
        gender = GenderEnum.genderOfValue(userInfoEntity.gender)
        extension = userInfoEntity.ext
    }
}
