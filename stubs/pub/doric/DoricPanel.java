package pub.doric;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: bundles run in Rhino
 * (org.mozilla:rhino) with a small doric JS library (DoricJSLib), native plugins are called
 * through @DoricPlugin/@DoricMethod, and the render tree a panel builds becomes Android views
 * through the registered view nodes.
 */
public class DoricPanel extends FrameLayout {
    private DoricContext doricContext;

    public DoricPanel(Context context) {
        super(context);
    }

    public DoricPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoricPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs the script in this panel; source names the page (its bundle), extra is the JSON the
     * panel gets as its init data.
     */
    public void config(String script, String source, String extra) {
        release();
        removeAllViews();
        doricContext = DoricContext.create(getContext(), script, source, extra);
        doricContext.init(this);
    }

    public DoricContext getDoricContext() {
        return doricContext;
    }

    public void release() {
        if (doricContext != null) {
            doricContext.teardown();
            doricContext = null;
        }
    }
}
