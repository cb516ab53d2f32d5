package res

/**
 * Colours of the app's design palette; lux_color7 is the link blue.
 */
enum class LuxColor(private val value: Int) {
    lux_color7(0xFF3C8CFF.toInt());

    fun getColor(): Int = value
}
