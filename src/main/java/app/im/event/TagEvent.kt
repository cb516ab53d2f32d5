package app.im.event

internal class TagEvent(val tag: String)
