/*
 * Sink for entities with the LOGAN bit, which writes the entity text, prefixed with AvengerLoader,
 * through LoganManager.logClient.
 */
package com.velvatra.avenger.loader.report;

import app.logan.LoganManager;

import com.bx.soraka.trace.core.AppMethodBeat;

public class LoganReport implements IReport {

    @Override
    public boolean filter(int reportType) {
        return (reportType & LoaderReportEntity.LOGAN) != 0;
    }

    @Override
    public void doAction(LoaderReportEntity entity) {
        AppMethodBeat.i(73134);
        LoganManager.logClient("AvengerLoader: " + entity.toString(), 3);
        AppMethodBeat.o(73134);
    }
}
