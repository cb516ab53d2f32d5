// Stand-in for the karaoke audio base SDK (com.tencent.karaoke.audiobasesdk): the shared record processor,
// here a pitch tracker (autocorrelation over 16-bit little-endian PCM) whose result is the sung pitch in Hz
// (0 when the frame is silent or unvoiced).
package com.tencent.karaoke.audiobasesdk.commom

object RecordPublicProcessorModule {
    private var sampleRate = 0
    private var channels = 0

    fun init(sample: Int, channel: Int) {
        sampleRate = sample
        channels = if (channel <= 0) 1 else channel
    }

    fun uninit() {
        sampleRate = 0
        channels = 0
    }

    fun processData(pcm: ByteArray, len: Int, timeStamp: Float, result: (Float) -> Unit) {
        result(if (sampleRate <= 0) 0f else pitchOf(pcm, len))
    }

    private fun pitchOf(pcm: ByteArray, len: Int): Float {
        val frames = minOf(len, pcm.size) / 2 / channels
        if (frames < 64) return 0f
        val x = DoubleArray(frames) { i ->
            val at = i * channels * 2
            ((pcm[at].toInt() and 0xff) or (pcm[at + 1].toInt() shl 8)).toShort().toDouble()
        }
        var energy = 0.0
        for (v in x) energy += v * v
        if (energy / frames < 100.0 * 100.0) return 0f
        val minLag = maxOf(2, sampleRate / 1000)
        val maxLag = minOf(frames - 1, sampleRate / 60)
        var bestLag = -1
        var best = 0.0
        for (lag in minLag..maxLag) {
            var s = 0.0
            for (i in 0 until frames - lag) s += x[i] * x[i + lag]
            val r = s / energy
            if (r > best) {
                best = r
                bestLag = lag
            }
        }
        if (bestLag <= 0 || best < 0.3) return 0f
        return sampleRate.toFloat() / bestLag
    }
}
