/*
 * Has one callback method, whose EntSongRoomMonitor argument may be null even on success.
 */
package com.zalvozo.songroom.main

interface CRoomEntryCallBack {
  fun onEntrySuccess(monitor: EntSongRoomMonitor?)
}
