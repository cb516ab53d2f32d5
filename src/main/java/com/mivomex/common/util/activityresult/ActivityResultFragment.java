/*
 * Delivers activity results to whoever asked for them, matched by request code, through either an
 * RxJava PublishSubject or a plain ResultCallback held in two maps. onActivityResult removes the
 * entry for the incoming code from each map before notifying it, so each registration fires at
 * most once. If both maps hold the same code, the subject is notified first and then the callback.
 * The fragment keeps its instance across configuration changes, so pending entries survive while
 * the started activity is in front.
 */
package com.mivomex.common.util.activityresult;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.activityresult.ActivityResult;
import app.activityresult.ActivityResultHelper.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

public class ActivityResultFragment extends Fragment {

    public Map<Integer, PublishSubject<ActivityResult>> rxObservers;

    public Map<Integer, ResultCallback> callbacks;

    public ActivityResultFragment() {
        AppMethodBeat.i(146912);
        rxObservers = new HashMap<>();
        callbacks = new HashMap<>();
        AppMethodBeat.o(146912);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(146925);
        super.onActivityResult(requestCode, resultCode, data);
        // Removing before emitting means a repeated result for the same code finds nothing.
        // onComplete then ends the stream, so each subscriber sees exactly one ActivityResult.
        PublishSubject<ActivityResult> subject = rxObservers.remove(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResult(requestCode, resultCode, data));
            subject.onComplete();
        }
        ResultCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(146925);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(146914);
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so both maps, across configuration changes. Otherwise a result
        // arriving after a rotation would reach a fresh fragment with empty maps.
        setRetainInstance(true);
        AppMethodBeat.o(146914);
    }

    /**
     * Starts the activity from this fragment; its result goes to the callback once, by request code.
     */
    public void startForResult(Intent intent, int requestCode, ResultCallback callback) {
        // Registers before starting so the callback is already in place when the result arrives. A
        // second call with the same request code replaces the earlier callback, which is then
        // never invoked.
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }
}
