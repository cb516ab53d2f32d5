package com.bx.im.repository.model

/**
 * The egg (keyword animation) config: its version and the eggs.
 */
class EggConfigModel {
    var version: Int = 0
    var list: List<EggConfig>? = null

    /**
     * The image shown when a message holds one of the keywords, within its time window.
     */
    class EggConfig {
        var keyWords: List<String>? = null
        var image: String? = null
        var startTime: Long = 0
        var endTime: Long = 0
    }
}
