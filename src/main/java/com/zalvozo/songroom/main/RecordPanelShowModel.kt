/*
 * Mutable pair recording whether a named panel is currently showing.
 */
package com.zalvozo.songroom.main

data class RecordPanelShowModel(var isShowing : Boolean, var panelName : String)
