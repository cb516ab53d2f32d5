/*
 * Receives the Doric engine's page exceptions and script log lines. Each exception is logged and
 * reported with the page source as its detail, which is null when there is no context. Each log
 * line goes to the error log at WARN level and above, otherwise to the info log.
 */
package com.velvatra.doric.common;

import android.util.Log;

import logging.Logger2;
import pub.doric.DoricContext;
import pub.doric.IDoricMonitor;
import report.ExceptionReporter;

/**
 * Reports the failures of dynamic pages (under the page's source) and logs their script lines.
 */
public class YPPDoricMonitor implements IDoricMonitor {

    @Override
    public void onException(DoricContext context, Exception e) {
        String source = context == null ? null : context.getSource();
        Logger2.e("YPPBriralio", "page " + source + " failed: " + e);
        // String.valueOf turns a missing message into "null", so the report always has text.
        ExceptionReporter.INSTANCE.report("YPPBriralio", "PageException", source, String.valueOf(e.getMessage()));
    }

    @Override
    public void onLog(int type, String message) {
        if (type >= Log.WARN) {
            Logger2.e("YPPBriralio", message);
        } else {
            Logger2.i("YPPBriralio", message);
        }
    }
}
