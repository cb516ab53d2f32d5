/*
 * Sends a status report for a component key and version through DoricReportApi, without waiting
 * for the response. reportDefault and reportWithStatus both end in sendReport, which fills one
 * ReportRequest and subscribes an observer that only logs the outcome. Each method first passes
 * its arguments and its own index to PatchDispatcher. When the result has isSupported set, the
 * method returns at once and does none of its own work.
 */
package report;

import logging.Logger2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.doricdownload.repository.ReportRequest;
import com.velvatra.avenger.base.PatchDispatcher;

import api.DoricReportApi;
import observer.EffectResultObserver;

/**
 * reportDefault sends type "1" with status "1", and reportWithStatus sends type "2" with the
 * caller's status.
 */
public class DoricReporter {

    public void reportWithStatus(String compentKey, String version, String status) {
        if (PatchDispatcher.dispatch(new Object[]{compentKey, version, status}, this, false, 5660, 0).isSupported) {
            return;
        }
        // The i and o calls bracket only the path that sends; the early return above skips both.
        AppMethodBeat.i(1137);
        sendReport(compentKey, version, "2", status);
        AppMethodBeat.o(1137);
    }

    public void reportDefault(String compentKey, String version) {
        if (PatchDispatcher.dispatch(new Object[]{compentKey, version}, this, false, 5660, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(1138);
        sendReport(compentKey, version, "1", "1");
        AppMethodBeat.o(1138);
    }


    /**
     * The method is final, so subclasses cannot change how the request is built. The four strings
     * go into the request as given, with no null or empty check.
     */
    public final void sendReport(String compentKey, String version, String reportType, String status) {
        if (PatchDispatcher.dispatch(new Object[]{compentKey, version, reportType, status}, this, false, 5660, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(1140);
        // A new request object is built per call, so separate reports share no fields.
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.compentKey = compentKey;
        reportRequest.version = version;
        reportRequest.reportType = reportType;
        reportRequest.status = status;
        // The request returns without waiting for the response. Success and error are only logged
        // under the "BriralioDownloader" tag; nothing is retried or passed back.
        DoricReportApi.report(reportRequest).subscribeWith(new EffectResultObserver() {
            // The result is never read; only the fixed success text is logged.
            public void onSuccess(Void result) {
                if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 5659, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(1132);
                Logger2.info("BriralioDownloader", "report success");
                AppMethodBeat.o(1132);
            }

            // Only the fixed error text is logged. The throwable itself is not written out or
            // passed on.
            @Override
            public void onError(Throwable t) {
                if (PatchDispatcher.dispatch(new Object[]{t}, this, false, 5659, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(1134);
                Logger2.info("BriralioDownloader", "report error");
                AppMethodBeat.o(1134);
            }

            @Override
            public void onNext(Object value) {
                AppMethodBeat.i(1135);
                // Each emitted value is treated as the success result; onComplete does nothing.
                onSuccess((Void) value);
                AppMethodBeat.o(1135);
            }

            @Override
            public void onComplete() {
            }
        });
        AppMethodBeat.o(1140);
    }
}
