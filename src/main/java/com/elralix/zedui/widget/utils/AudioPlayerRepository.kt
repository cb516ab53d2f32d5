/*
 * Holds a lazily created, synchronized singleton of an otherwise empty repository class.
 */
package com.elralix.zedui.widget.utils

class AudioPlayerRepository private constructor() {

    companion object {
        val instance: Lazy<AudioPlayerRepository> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioPlayerRepository() }
    }
}
