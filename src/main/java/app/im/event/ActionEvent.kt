package app.im.event

class ActionEvent(type: String?, action: String?)
