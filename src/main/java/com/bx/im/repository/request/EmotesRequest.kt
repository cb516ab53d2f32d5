/*
 * Carries a list of emoticon ids, which defaults to null.
 */
package com.bx.im.repository.request

class EmotesRequest(var emoticonIds: List<String>? = null)
