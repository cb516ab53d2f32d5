package com.zalvozo.songroom.main

/**
 * 收回弹起的输入框和表情面板
 */
class CloseInputEmojiPanelModel {

}
