// Stand-in for the karaoke audio base SDK's native scorer (com.tencent.karaoke.audiobasesdk.scorer):
// DefaultScoreImpl, ScoreConfig, ScoreResult and the bridge to the native engine, which here is a Kotlin
// engine. The note data is the text MidiSongScoreImpl writes ("startMs\tdurationMs\tpitch" a line);
// times are start/end pairs of the sentences. Each processed frame's sung pitch (from
// RecordPublicProcessorModule) is compared with the note sounding at that time: within a semitone
// (octave errors forgiven) is a hit. A sentence scores 100 * hits / voiced-note frames when it ends;
// the total is the sum of the sentence scores.
package com.tencent.karaoke.audiobasesdk.scorer

import android.os.Handler
import com.tencent.karaoke.audiobasesdk.NoteItem
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.roundToInt

class ScoreConfig private constructor(val sample: Int, val channel: Int, val bitDepth: Int) {
    class Builder {
        var sample: Int = 0
        var channel: Int = 0
        var bitDepth: Int = 0
        fun build(): ScoreConfig = ScoreConfig(sample, channel, bitDepth)
    }

    companion object {
        fun with(body: Builder.() -> ScoreConfig): ScoreConfig = Builder().body()
    }
}

/** Which sentence a result reads. */
class ScorePolicy {
    var stcIndex: Int = -1
}

interface ScoreUpdateReceiver {
    fun updateScoreResult(nativeHandle: Long, seek: Boolean, timeStamp: Float, stcIndex: Int)
}

interface IScoreResult {
    /** first: total score, second: the score of each sentence. */
    val sentenceScores: Pair<Int, IntArray>
    val lastScore: Int
    val currentIndex: Int
}

interface ScoreResultCallback {
    fun scoreFinishCallback(result: IScoreResult?)
    fun scoreResultCallback(result: IScoreResult?, timeStamp: Float)
}

object ScoreFacade {
    /** The certificate is the licence of the native scorer; this stand-in accepts none (-1024). */
    fun scoreRegister(cert: ByteArray, packageName: String): Int = -1024
}

class ScorerNativeBridge {
    private var receiver: ScoreUpdateReceiver? = null
    internal var notes: List<NoteItem> = emptyList()
    internal var sentences: IntArray = IntArray(0)
    internal var sentenceScores: IntArray = IntArray(0)
    private var hits = 0
    private var frames = 0
    private var current = -1
    internal var keyShift = 0
    val handle: Long = System.identityHashCode(this).toLong()

    fun setScoreUpdateReceiver(receiver: ScoreUpdateReceiver?) {
        this.receiver = receiver
    }

    fun init(note: ByteArray, times: IntArray, count: Int): Int {
        val parsed = ArrayList<NoteItem>()
        for (line in String(note, Charsets.UTF_8).split('\n')) {
            val cols = line.trim().split('\t')
            if (cols.size < 3) continue
            val start = cols[0].trim().toIntOrNull() ?: return -2
            val duration = cols[1].trim().toIntOrNull() ?: return -2
            val pitch = cols[2].trim().toIntOrNull() ?: return -2
            parsed.add(NoteItem(start, duration, pitch))
        }
        if (parsed.isEmpty() || count <= 0 || times.size < count * 2) return -1
        notes = parsed.sortedBy { it.startTime }
        sentences = times.copyOf(count * 2)
        sentenceScores = IntArray(count)
        current = -1
        hits = 0
        frames = 0
        return 0
    }

    private fun sentenceAt(ms: Float): Int {
        for (i in 0 until sentenceScores.size) {
            if (ms >= sentences[2 * i] && ms < sentences[2 * i + 1]) return i
        }
        return -1
    }

    fun noteAt(ms: Float): Int = notes.indexOfFirst { ms >= it.startTime && ms < it.endTime }

    fun process(timeStamp: Float, pitchHz: Float) {
        if (sentenceScores.isEmpty()) return
        val index = sentenceAt(timeStamp)
        if (current >= 0 && index != current) closeSentence(timeStamp)
        if (index < 0) return
        current = index
        val note = noteAt(timeStamp)
        if (note < 0) return
        frames++
        if (pitchHz > 0f) {
            val sung = 69 + 12 * ln(pitchHz / 440.0) / ln(2.0)
            val target = notes[note].height + keyShift
            var diff = abs(sung - target) % 12.0
            if (diff > 6) diff = 12 - diff
            if (diff <= 1.0) hits++
        }
    }

    private fun closeSentence(timeStamp: Float) {
        val index = current
        sentenceScores[index] = if (frames == 0) 0 else (100.0 * hits / frames).roundToInt()
        hits = 0
        frames = 0
        current = -1
        receiver?.updateScoreResult(handle, false, timeStamp, index)
    }

    fun seek(timeStamp: Float) {
        hits = 0
        frames = 0
        current = -1
        val index = sentenceAt(timeStamp)
        if (index >= 0) receiver?.updateScoreResult(handle, true, timeStamp, index)
    }

    fun finish(timeStamp: Float) {
        if (current >= 0) closeSentence(timeStamp)
    }

    fun total(): Int = sentenceScores.sum()
}

class ScoreResult(private val bridge: ScorerNativeBridge, private var policy: ScorePolicy) : IScoreResult {
    override var sentenceScores: Pair<Int, IntArray> = Pair(0, IntArray(0))
        private set
    override var lastScore: Int = 0
        private set
    override var currentIndex: Int = -1
        private set

    fun setPolicy(policy: ScorePolicy) {
        this.policy = policy
    }

    fun updateScoreResult(nativeHandle: Long, seek: Boolean) {
        if (nativeHandle != bridge.handle) return
        val index = policy.stcIndex
        currentIndex = index
        lastScore = if (!seek && index >= 0 && index < bridge.sentenceScores.size) bridge.sentenceScores[index] else 0
        sentenceScores = Pair(bridge.total(), bridge.sentenceScores.copyOf())
    }
}

class DefaultScoreImpl(val config: ScoreConfig) {
    val scorerNativeBridge = ScorerNativeBridge()
    val policy = ScorePolicy()
    var scoreHandler: Handler? = null
    var result: ScoreResult? = null
    var scoreResultCallback: ScoreResultCallback? = null
    private var lastTimeStamp = 0f

    private fun run(task: Runnable) {
        val handler = scoreHandler
        if (handler != null) handler.post(task) else task.run()
    }

    fun initWithNoteArray(note: ByteArray, times: IntArray, count: Int, skillParam: String?): Int =
        scorerNativeBridge.init(note, times, count)

    @JvmName("registerScoreResultCallback")
    fun setScoreResultCallback(callback: ScoreResultCallback?) {
        scoreResultCallback = callback
        run(SetScoreResultCallbackRunnable(this))
    }

    fun processWithBuffer(pcm: ByteArray, timeStamp: Float, len: Int, pitch: Float) {
        run(Runnable {
            lastTimeStamp = timeStamp
            scorerNativeBridge.process(timeStamp, pitch)
        })
    }

    fun seek(timeStamp: Float) {
        run(Runnable {
            lastTimeStamp = timeStamp
            scorerNativeBridge.seek(timeStamp)
        })
    }

    fun setPitch(shift: Int) {
        scorerNativeBridge.keyShift = shift
    }

    fun finish() {
        run(Runnable {
            scorerNativeBridge.finish(lastTimeStamp)
            val r = result ?: ScoreResult(scorerNativeBridge, policy).also { result = it }
            r.updateScoreResult(scorerNativeBridge.handle, false)
            scoreResultCallback?.scoreFinishCallback(r)
        })
    }

    fun getAllGrove(callback: ((Array<NoteItem>) -> Unit)?) {
        run(Runnable { callback?.invoke(scorerNativeBridge.notes.toTypedArray()) })
    }

    /** index: the note sounding at timeStamp (-1 if none); type 1 when one sounds; grove: start, end, pitch of every note. */
    fun getGroveAndHit(timeStamp: Float, pitch: Float, callback: (Int, Int, Int, Array<FloatArray>) -> Unit) {
        run(Runnable {
            val notes = scorerNativeBridge.notes
            val index = scorerNativeBridge.noteAt(timeStamp)
            val grove = Array(notes.size) { floatArrayOf(notes[it].startTime.toFloat(), notes[it].endTime.toFloat(), notes[it].height.toFloat()) }
            callback(index, if (index >= 0) 1 else 0, notes.size, grove)
        })
    }
}
