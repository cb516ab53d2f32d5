package com.velvatra.debug.schemewatch

/** A page's scheme as the scheme overlay lists it: the scheme (title) and a note (desc). */
data class SchemeWatchMo(val title: String, val desc: String)
