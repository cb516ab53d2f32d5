/*
 * Plain class, so instances compare by identity, not by allVisible.
 */
package com.zalvozo.songroom.main

class RoomMsgFilterMode(var allVisible: Boolean)
