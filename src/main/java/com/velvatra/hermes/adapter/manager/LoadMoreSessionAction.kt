package com.velvatra.hermes.adapter.manager

/**
 * 加载更多会话
 */
fun loadMoreSessionAction() {
}
