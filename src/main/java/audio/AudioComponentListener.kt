/*
 * Lambda-friendly callback that is given the previous AudioComponentWrapper, which may be null.
 */
package audio

import com.velvatra.sona.component.internel.audio.AudioComponentWrapper

fun interface AudioComponentListener {
    fun onComponentChanged(oldComponent: AudioComponentWrapper?)
}
