package pub.doric.utils;

import java.util.LinkedList;
import java.util.concurrent.Callable;

import pub.doric.async.AsyncResult;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricJSDispatcher implements AsyncResult.Callback {
    private final LinkedList<Callable<AsyncResult>> queue = new LinkedList<>();
    private boolean consuming = false;

    /**
     * Runs the calls one after the other: the next starts when the last one's result is there.
     */
    public void dispatch(Callable<AsyncResult> callable) {
        if (!consuming) {
            consuming = true;
            run(callable);
        } else {
            queue.add(callable);
        }
    }

    @SuppressWarnings("unchecked")
    private void run(Callable<AsyncResult> callable) {
        try {
            callable.call().setCallback(this);
        } catch (Exception e) {
            onFinish();
        }
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onFinish() {
        Callable<AsyncResult> next = queue.poll();
        if (next == null) {
            consuming = false;
        } else {
            run(next);
        }
    }
}
