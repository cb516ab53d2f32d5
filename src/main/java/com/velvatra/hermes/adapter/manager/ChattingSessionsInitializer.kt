/*
 * Callable object that returns a new, empty string set on each call.
 */
package com.velvatra.hermes.adapter.manager

object ChattingSessionsInitializer : () -> HashSet<String> {
    override fun invoke(): HashSet<String> = HashSet()
}
