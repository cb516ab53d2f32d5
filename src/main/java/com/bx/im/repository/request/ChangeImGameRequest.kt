package com.bx.im.repository.request

/**
 * New states of chat games.
 */
class ChangeImGameRequest(var gameInfoDTOS: List<IMGameRequest>? = null)
