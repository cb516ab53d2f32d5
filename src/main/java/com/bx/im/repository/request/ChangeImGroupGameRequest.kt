package com.bx.im.repository.request

/**
 * New states of group chat games.
 */
class ChangeImGroupGameRequest(var gameInfoDTOS: List<ImGroupGameRequest>? = null)
