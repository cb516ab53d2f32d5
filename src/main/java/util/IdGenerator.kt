package util

import java.util.UUID

/** Ids for outgoing room messages: every call gives a new one. */
object IdGenerator {
    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString().replace("-", "")
}
