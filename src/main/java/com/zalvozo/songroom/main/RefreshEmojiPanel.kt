package com.zalvozo.songroom.main

/**
 * @explain:表情面板刷新
 **/
class RefreshEmojiPanel {
}
