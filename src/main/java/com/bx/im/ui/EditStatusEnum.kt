package com.bx.im.ui

/**
 * Whether the other side of a chat is typing (ChatStatusViewModel: op 1 is EDITING); TitleView
 * shows desc while EDITING.
 */
enum class EditStatusEnum(val desc: String) {
    IDLE(""),
    EDITING("对方正在输入...")
}
