package com.velvatra.demeter.entity

enum class DemeterCategory { CODELOG }

enum class DemeterLevel { NORMAL, WARN, ERROR }

/** What the Demeter reporter is set up with: the app's id and whether it runs in debug. */
class DemeterInitModel(val appId: String = "", val debug: Boolean = false)
