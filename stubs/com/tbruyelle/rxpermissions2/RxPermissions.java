// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): asks the system
// for runtime permissions through a headless fragment and emits one Permission per name as the
// system answers; a permission already held is emitted at once, and one already being asked for
// waits for that answer (the system takes one request at a time).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                // Permissions revoked by policy are not checked here, so this stub asks the system
                // for them; the library emits them as denied without asking.
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(permission, true)));
                } else {
                    toAsk.add(permission);
                }
            }
            if (!toAsk.isEmpty()) {
                answers.add(fragment().ask(toAsk.toArray(new String[0])));
            }
            // Permissions already held are emitted before the asked ones, so the order can differ
            // from the arguments; the library keeps the argument order.
            return Observable.concat(answers);
        });
    }

    private AskFragment fragment() {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        AskFragment fragment = (AskFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AskFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Unlike the library's fragment, which calls setRetainInstance(true), this one is not
     * retained, so a configuration change leaves pending answers unanswered.
     */
    public static class AskFragment extends Fragment {
        private static final int REQUEST = 42;
        private final List<ReplaySubject<Permission>> pending = new ArrayList<>();
        private final List<String> pendingNames = new ArrayList<>();

        Observable<Permission> ask(String[] permissions) {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toRequest = new ArrayList<>();
            for (String permission : permissions) {
                int asked = pendingNames.indexOf(permission);
                if (asked >= 0) {
                    answers.add(pending.get(asked));
                    continue;
                }
                ReplaySubject<Permission> subject = ReplaySubject.create();
                pending.add(subject);
                pendingNames.add(permission);
                answers.add(subject);
                toRequest.add(permission);
            }
            if (!toRequest.isEmpty()) {
                requestPermissions(toRequest.toArray(new String[0]), REQUEST);
            }
            return Observable.concat(answers);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                int index = pendingNames.indexOf(permissions[i]);
                if (index < 0) {
                    continue;
                }
                ReplaySubject<Permission> subject = pending.remove(index);
                pendingNames.remove(index);
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
