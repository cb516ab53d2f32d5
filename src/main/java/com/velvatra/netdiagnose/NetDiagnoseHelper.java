/*
 * Runs a network diagnosis over a list of hosts on a background AsyncTask and streams text log
 * lines to a TraceListener. A Builder collects the hosts, the listener and an optional
 * LifecycleOwner. The private constructor copies them and, when an owner is given, registers the
 * helper so that ON_DESTROY calls cancel. start moves to the main thread, and startTask creates a
 * DiagnoseTask that the helper holds only through a weak reference. For each host the task runs a
 * ping plus three NetDiagnoseTools calls, sending every line through publishProgress to the
 * listener's onLog. Many methods first call PatchDispatcher and, when its result is marked
 * supported, return that result instead of running their own body.
 */
package com.velvatra.netdiagnose;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import callback2.NetDiagnoseTools;
import callback2.TraceListener;

/**
 * @descrition 网络诊断
 */

public class NetDiagnoseHelper implements LifecycleObserver {

    /**
     * Fallback host list that startTask swaps in when urls is null or empty.
     */
    public String defaultUrls[] = {""};
    public String urls[];
    public TraceListener callback;
    /**
     * Weak, so the helper does not keep the task alive; getTask returns null once the referent is
     * cleared.
     */
    public WeakReference<DiagnoseTask> taskRef;

    /**
     * A null builder leaves urls and callback null, and start then does nothing.
     */
    private NetDiagnoseHelper(Builder builder) {
        AppMethodBeat.i(76627);
        if (builder != null) {
            this.urls = Builder.getUrls(builder);
            this.callback = Builder.getCallback(builder);
            if (Builder.getLifecycleOwner(builder) != null) {
                // Registering here is what lets onDestroy cancel the diagnosis when the owner is
                // destroyed.
                Builder.getLifecycleOwner(builder).getLifecycle().addObserver(this);
            }
        }
        AppMethodBeat.o(76627);
    }

    /**
     * 开始诊断
     */
    public void start() {
        // When the dispatcher reports the call as supported, it replaces the whole method body.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8695, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(76631);
        // Without a listener nothing starts. That is also the state after cancel, which clears
        // callback.
        if (this.callback == null) {
            AppMethodBeat.o(76631);
            return;
        }

        // AsyncTask.execute must be called on the main thread, so calls from other threads are
        // posted to the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            startTask();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> startDiagnoseOnMain());
        }
        AppMethodBeat.o(76631);
    }

    private void startDiagnoseOnMain() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8695, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(76641);
        startTask();
        AppMethodBeat.o(76641);
    }

    /**
     * 是否运行
     */
    public boolean isRunning() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8695, 2);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(76633);
        DiagnoseTask task = getTask();
        if (task != null) {
            // This is false while the task is PENDING or FINISHED, and also when no task exists or
            // the weak reference has been cleared.
            boolean running = task.getStatus() == AsyncTask.Status.RUNNING;
            AppMethodBeat.o(76633);
            return running;
        }

        AppMethodBeat.o(76633);
        return false;
    }

    /**
     * 取消诊断
     */
    public void cancel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8695, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(76635);
        DiagnoseTask task = getTask();
        if (task != null) {
            // Detaching the listener first means the task's onCancelled finds a null callback and
            // does not deliver onFinish for a cancelled run.
            task.callback = null;
            if (!task.isCancelled()) {
                // cancel(true) may interrupt the worker thread, but the loops stop only where they
                // poll isCancelled.
                task.cancel(true);
            }
            this.taskRef = null;
        }
        // Stops any ICMP trace route that is in progress. This is done even when no task is
        // referenced.
        ICMPTraceRoute.stopTraceRoute();
        // After this, start returns early until callback is assigned again.
        this.callback = null;
        AppMethodBeat.o(76635);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8695, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(76629);
        // Destruction of the lifecycle owner is treated as a full cancel.
        this.cancel();
        AppMethodBeat.o(76629);
    }

    public final void startTask() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8695, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(76638);
        if (this.callback != null) {
            // The fallback is stored into urls, so it persists for later runs.
            if (urls == null || urls.length == 0) {
                urls = defaultUrls;
            }
            DiagnoseTask task = new DiagnoseTask(this.callback);
            // Each call creates a new task and overwrites taskRef, so getTask, isRunning and
            // cancel see only the latest task. An earlier task keeps running.
            this.taskRef = new WeakReference<>(task);
            // The url array becomes the varargs params of doInBackground.
            task.execute(this.urls);
        }
        AppMethodBeat.o(76638);
    }

    public final DiagnoseTask getTask() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8695, 5);
        if (result.isSupported) {
            return (DiagnoseTask) result.result;
        }
        AppMethodBeat.i(76640);
        // Returns null when nothing was started, when cancel cleared the reference, or when the
        // task was collected.
        DiagnoseTask task = this.taskRef != null ? this.taskRef.get() : null;
        AppMethodBeat.o(76640);
        return task;
    }

    public static class DiagnoseTask extends AsyncTask<String, String, Void> {
        /**
         * The listener for this run only. cancel sets it to null so later progress and finish
         * events are dropped.
         */
        public TraceListener callback;

        public DiagnoseTask(TraceListener callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(String... params) {
            AppMethodBeat.i(76612);
            Void diagnoseUrls = diagnoseUrls(params);
            AppMethodBeat.o(76612);
            return diagnoseUrls;
        }

        public Void diagnoseUrls(String... params) {
            PatchResult result = PatchDispatcher.dispatch(new Object[]{params}, this, false, 8694, 0);
            if (result.isSupported) {
                return (Void) result.result;
            }
            AppMethodBeat.i(76577);
            // The first header has no leading newline. For urls {"a","b"} the headers are "URL:
            // a\n" and then "\nURL: b\n", which leaves a blank line between the two hosts.
            boolean isFirst = true;
            for (String url : params) {
                // Cancellation is checked between hosts, so a cancelled run skips the remaining
                // hosts and returns null.
                if (isCancelled()) {
                    AppMethodBeat.o(76577);
                    return null;
                }
                if(isFirst){
                    isFirst = false;
                    publishMessages("URL: " + url +"\n");
                }else {
                    publishMessages("\nURL: " + url + "\n");
                }

                // The four checks run in this order for every host. Each one also returns early if
                // the task was cancelled.
                pingHost(url);// ping
                runDnsCheck(url);// dns检测
                runPortCheck(url);// 端口检测
                runConnectivityCheck(url);// 连通性检测
            }
            AppMethodBeat.o(76577);
            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
            AppMethodBeat.i(76608);
            // AsyncTask delivers progress on the main thread, so the listener's onLog is called
            // there.
            updateProgress(values);
            AppMethodBeat.o(76608);
        }

        public void updateProgress(String... values) {
            if (PatchDispatcher.dispatch(new Object[]{values}, this, false, 8694, 1).isSupported) {
                return;
            }
            AppMethodBeat.i(76580);
            super.onProgressUpdate(values);
            if (this.callback != null) {
                // Every publish call in this class passes a single string, so only values[0] is
                // forwarded.
                if (values != null && values.length > 0) {
                    this.callback.onLog(values[0]);
                }
            }
            AppMethodBeat.o(76580);
        }

        @Override
        public void onCancelled() {
            if (PatchDispatcher.dispatch(new Object[0], this, false, 8694, 3).isSupported) {
                return;
            }
            AppMethodBeat.i(76586);
            super.onCancelled();
            // onFinish is reached only if the listener is still attached. cancel detaches it, so a
            // run cancelled through the helper gives no onFinish.
            if (this.callback != null) {
                this.callback.onFinish();
            }
            AppMethodBeat.o(76586);
        }

        public void publishMessages(String... values) {
            if (PatchDispatcher.dispatch(new Object[]{values}, this, false, 8694, 4).isSupported) {
                return;
            }
            AppMethodBeat.i(76589);
            publishProgress(values);
            AppMethodBeat.o(76589);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            AppMethodBeat.i(76609);
            finishTask(aVoid);
            AppMethodBeat.o(76609);
        }

        public void finishTask(Void aVoid) {
            if (PatchDispatcher.dispatch(new Object[]{aVoid}, this, false, 8694, 2).isSupported) {
                return;
            }
            AppMethodBeat.i(76583);
            // onPostExecute runs on the main thread once doInBackground returns, but not for a
            // cancelled task.
            super.onPostExecute(aVoid);
            if (this.callback != null) {
                this.callback.onFinish();
            }
            AppMethodBeat.o(76583);
        }

        /**
         * pingHost
         */
        public final void pingHost(String url) {
            if (PatchDispatcher.dispatch(new Object[]{url}, this, false, 8694, 5).isSupported) {
                return;
            }
            AppMethodBeat.i(76599);
            if (isCancelled()) {
                AppMethodBeat.o(76599);
                return;
            }
            // The section header is emitted before the process starts, so it appears even if exec
            // fails.
            publishProgress("PING:\n");
            BufferedReader input = null;
            java.lang.Process process = null;
            try {
                Runtime runtime = Runtime.getRuntime();
                // The array form of exec passes the host as a single argument with no shell
                // parsing. "-c 5" limits ping to five echo requests.
                String[] command = {"/system/bin/ping", "-c", "5", url};
                process = runtime.exec(command);
                input = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String inputLine = input.readLine();
                // An empty output stream, for example when ping exits at once, is reported as a
                // single error line.
                if (inputLine == null) {
                    publishProgress("PING error\n");
                }
                while (inputLine != null) {
                    // Blank and whitespace-only lines are skipped, and every other line gets its
                    // own trailing newline.
                    if (!TextUtils.isEmpty(inputLine.trim())) {
                        publishProgress(inputLine + "\n");
                    }
                    inputLine = input.readLine();
                    // Cancellation is polled after each line read, so a cancel waits at most for
                    // the next ping output line.
                    if (isCancelled()) {
                        // the reader is closed in finally
                        AppMethodBeat.o(76599);
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Failures from exec or reading are reported to the listener as text rather than
                // thrown, so the remaining checks still run.
                publishProgress("PING error-" + e.toString() + "\n");
            } finally {
                // Only the reader is closed here, on both the normal and the early-return paths.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            AppMethodBeat.o(76599);
        }

        /**
         * dnsCheck
         */
        public final void runDnsCheck(String url) {
            if (PatchDispatcher.dispatch(new Object[]{url}, this, false, 8694, 6).isSupported) {
                return;
            }
            AppMethodBeat.i(76602);
            if (isCancelled()) {
                AppMethodBeat.o(76602);
                return;
            }
            // Every log line from tcpPing is republished as task progress through publishResultA.
            NetDiagnoseTools.tcpPing(url, new TraceListener() {
                @Override
                public void onLog(String log) {
                    if (PatchDispatcher.dispatch(new Object[]{log}, this, false, 8691, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(76542);
                    publishResultA(log);
                    AppMethodBeat.o(76542);
                }

                // Per-check completion is ignored. The listener only hears onFinish from the task
                // itself.
                @Override
                public void onFinish() {

                }
            });
            AppMethodBeat.o(76602);
        }

        /**
         * connectivityCheck
         */
        public final void runConnectivityCheck(String url) {
            if (PatchDispatcher.dispatch(new Object[]{url}, this, false, 8694, 8).isSupported) {
                return;
            }
            AppMethodBeat.i(76606);
            if (isCancelled()) {
                AppMethodBeat.o(76606);
                return;
            }

            // Log lines from icmpTraceRoute go through publishResultC.
            // ICMPTraceRoute.stopTraceRoute in cancel is what halts this kind of trace.
            NetDiagnoseTools.icmpTraceRoute(url, new TraceListener() {
                @Override
                public void onLog(String log) {
                    if (PatchDispatcher.dispatch(new Object[]{log}, this, false, 8693, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(76560);
                    publishResultC(log);
                    AppMethodBeat.o(76560);
                }

                @Override
                public void onFinish() {

                }
            });
            AppMethodBeat.o(76606);
        }

        /**
         * portCheck
         */
        public final void runPortCheck(String url) {
            if (PatchDispatcher.dispatch(new Object[]{url}, this, false, 8694, 7).isSupported) {
                return;
            }
            AppMethodBeat.i(76604);
            if (isCancelled()) {
                AppMethodBeat.o(76604);
                return;
            }
            // Log lines from udpTraceRoute are republished through publishResultB. Like the other
            // checks, its onFinish is left empty.
            NetDiagnoseTools.udpTraceRoute(url, new TraceListener() {
                @Override
                public void onLog(String log) {
                    if (PatchDispatcher.dispatch(new Object[]{log}, this, false, 8692, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(76551);
                    publishResultB(log);
                    AppMethodBeat.o(76551);
                }

                @Override
                public void onFinish() {

                }
            });
            AppMethodBeat.o(76604);
        }

        /**
         * The three publishResult wrappers differ only in their trace markers. Each wraps
         * publishProgress, which the anonymous listeners cannot call directly because it is
         * protected.
         */
        private void publishResultA(String... value) {
            AppMethodBeat.i(76613);
            publishProgress(value);
            AppMethodBeat.o(76613);
        }

        private void publishResultB(String... value) {
            AppMethodBeat.i(76615);
            publishProgress(value);
            AppMethodBeat.o(76615);
        }

        private void publishResultC(String... value) {
            AppMethodBeat.i(76617);
            publishProgress(value);
            AppMethodBeat.o(76617);
        }
    }

    public static class Builder {
        public String urls[];
        public LifecycleOwner lifecycleOwner;
        public TraceListener callback;

        /**
         * Each setter returns this so that calls can be chained before build.
         */
        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public NetDiagnoseHelper build() {
            PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8690, 0);
            if (result.isSupported) {
                return (NetDiagnoseHelper) result.result;
            }
            AppMethodBeat.i(76529);
            // The constructor reads the builder's fields through the static getters below.
            NetDiagnoseHelper netDiagnoseHelper = new NetDiagnoseHelper(this);
            AppMethodBeat.o(76529);
            return netDiagnoseHelper;
        }

        public Builder setCallback(TraceListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setUrls(String urls[]) {
            this.urls = urls;
            return this;
        }

        public static String[] getUrls(Builder builder) {
            return builder.urls;
        }

        public static LifecycleOwner getLifecycleOwner(Builder builder) {
            return builder.lifecycleOwner;
        }

        public static TraceListener getCallback(Builder builder) {
            return builder.callback;
        }
    }
}
