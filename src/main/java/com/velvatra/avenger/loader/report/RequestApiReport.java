/*
 * Sink for entities with the REQUEST bit, which sends the entity's PatchRequestInfo through
 * AvengerApi.reportPatchResult.
 */
package com.velvatra.avenger.loader.report;

import android.annotation.SuppressLint;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.loader.net.AvengerApi;

public class RequestApiReport implements IReport {

    @SuppressLint("CheckResult")
    @Override
    public void doAction(LoaderReportEntity entity) {
        AppMethodBeat.i(73148);
        // The callback ignores its argument, so the report's response has no effect on the loader.
        AvengerApi.reportPatchResult(entity.getPatchRequestInfo())
                .X(ret -> {
                });
        AppMethodBeat.o(73148);
    }

    @Override
    public boolean filter(int reportType) {
        return (reportType & LoaderReportEntity.REQUEST) != 0;
    }

}
