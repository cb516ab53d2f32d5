/*
 * Sink for entities with the TOAST bit, which shows a short toast.
 */
package com.velvatra.avenger.loader.report;

import android.widget.Toast;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

public class ToastReport implements IReport {

    @Override
    public boolean filter(int reportType) {
        return (reportType & LoaderReportEntity.TOAST) != 0;
    }

    @Override
    public void doAction(LoaderReportEntity entity) {
        AppMethodBeat.i(73157);
        // Nothing is shown unless EnvironmentService reports debug and request info is present,
        // because the text is built from that info's component and patchVer followed by the
        // content.
        if (EnvironmentService.getInstance().isDebug() && entity.getPatchRequestInfo() != null) {
            Toast.makeText(EnvironmentService.getInstance().getContext(),
                    entity.getPatchRequestInfo().component
                            + " "
                            + entity.getPatchRequestInfo().patchVer + " "
                            + entity.getContent(),
                    Toast.LENGTH_SHORT).show();
        }
        AppMethodBeat.o(73157);
    }
}
