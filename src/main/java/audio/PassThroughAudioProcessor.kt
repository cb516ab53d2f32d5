/*
 * Audio processor that leaves samples untouched; its init and release do nothing.
 */
package audio

import android.app.Application
import app.audio2.AudioProcessor
import com.bx.soraka.trace.core.AppMethodBeat

class PassThroughAudioProcessor(application: Application) : AudioProcessor {

    init {
        AppMethodBeat.i(144465);
        AppMethodBeat.o(144465);
    }

    // 不做处理，直接返回原数据
    override fun process(buffer: ShortArray): ShortArray {
        // Returns the very array it was given, not a copy.
        AppMethodBeat.i(144461);
        AppMethodBeat.o(144461);
        return buffer
    }

    fun init() {
    }

    fun release() {
    }
}
