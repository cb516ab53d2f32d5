package app.stream

/**
 * 信息标记符
 */
class MessageTag(id: Int, message: String)
