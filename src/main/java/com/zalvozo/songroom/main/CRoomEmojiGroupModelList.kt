/*
 * Wraps a List of CRoomEmojiGroupModel in one data class, so equality is decided by the list
 * contents.
 */
package com.zalvozo.songroom.main

import com.zalvozo.songroom.main.board.input.model.CRoomEmojiGroupModel

data class CRoomEmojiGroupModelList(val list: List<CRoomEmojiGroupModel>)
