package com.bx.im.repository.request

class ModifyGroupInfoRequest(var groupId: String? = null, var modifyType: Int = 0, var value: String? = null)
