/*
 * Retained fragment that holds one PublishSubject per verification URL and completes them when the
 * user comes back. AlipayFaceVerifier adds it to the activity and registers subjects through
 * putSubject, and callers subscribe to each subject's Flowable. onPause sets the paused flag. Each
 * later onResume then emits VerifyResult(true) to every stored subject, completes it and empties
 * the map, so a result is delivered only after the app has left the foreground and returned.
 */
package app.verify.alipay

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.tracker2.AutoTrackerHelper
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.verification.VerifyResult
import com.velvatra.tracker.annotation.TrackerDataInstrumented
import logging.Logger2
import io.reactivex.subjects.PublishSubject

/**
 * <p>
 * AlipayFaceFragment 保存认证结果的订阅，页面恢复时发出认证结果
 */
class AlipayFaceFragment : Fragment() {
    init {
        AppMethodBeat.i(70269);
    }

    /**
     * Keyed by URL; putSubject replaces any subject already stored for the same URL.
     */
    val faceSubjects: HashMap<String, PublishSubject<VerifyResult>> = HashMap()

    /**
     * Set on the first onPause and never cleared, so after one pause every resume flushes whatever
     * subjects are stored.
     */
    private var paused = false

    init {
        AppMethodBeat.o(70269);
    }

    fun putSubject(url: String, subject: PublishSubject<VerifyResult>) {
        AppMethodBeat.i(70266);
        faceSubjects.put(url, subject)
        AppMethodBeat.o(70266);
    }

    fun getSubject(url: String): PublishSubject<VerifyResult>? {
        AppMethodBeat.i(70264);
        val subject = faceSubjects[url]
        AppMethodBeat.o(70264);
        return subject
    }

    @TrackerDataInstrumented
    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(70263);
        AutoTrackerHelper.trackFragmentCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it faceSubjects, across configuration changes so pending
        // subjects survive while the user is away.
        retainInstance = true
        AppMethodBeat.o(70263);
    }

    @TrackerDataInstrumented
    override fun onResume() {
        AppMethodBeat.i(70267);
        super.onResume()
        val iter: Iterator<Map.Entry<String, PublishSubject<VerifyResult>>> = faceSubjects.entries.iterator()
        // On a resume with no earlier pause, such as the first one after creation, the loop and
        // the clear are skipped.
        while (paused && iter.hasNext()) {
            val entry = iter.next()
            // A PublishSubject delivers only to current subscribers, so a result emitted before
            // anyone subscribes is lost.
            entry.value.onNext(VerifyResult(true))
            Logger2.i("emmit alipay face result")
            entry.value.onComplete()
        }
        if (paused) faceSubjects.clear()
        AutoTrackerHelper.trackFragmentResume(this)
        AppMethodBeat.o(70267);
    }

    @TrackerDataInstrumented
    override fun onDestroy() {
        AppMethodBeat.i(70276);
        super.onDestroy()
        AutoTrackerHelper.trackFragmentDestroy(this)
        AppMethodBeat.o(70276);
    }

    override fun onDestroyView() {
        AppMethodBeat.i(70274);
        super.onDestroyView()
        AppMethodBeat.o(70274);
    }

    @TrackerDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        AppMethodBeat.i(70275);
        super.onHiddenChanged(hidden)
        AutoTrackerHelper.trackFragmentHiddenChanged(this, hidden)
        AppMethodBeat.o(70275);
    }

    @TrackerDataInstrumented
    override fun onPause() {
        AppMethodBeat.i(70277);
        super.onPause()
        paused = true
        AutoTrackerHelper.trackFragmentPause(this)
        AppMethodBeat.o(70277);
    }

    @TrackerDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        AppMethodBeat.i(70278);
        super.setUserVisibleHint(isVisibleToUser)
        AutoTrackerHelper.trackFragmentVisibleHint(this, isVisibleToUser)
        AppMethodBeat.o(70278);
    }

}
