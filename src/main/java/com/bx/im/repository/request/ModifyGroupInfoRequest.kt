/*
 * Holds a group id, a modify type and a value, all strings that default to null.
 */
package com.bx.im.repository.request

class ModifyGroupInfoRequest(var groupId: String? = null, var modifyType: String? = null, var value: String? = null)
