/*
 * Sink for entities with the LOG bit, which writes the entity's toString to the debug log under
 * the AvengerLoader tag.
 */
package com.velvatra.avenger.loader.report;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.debug.DebugLog;

public class LogReport implements IReport {

	@Override
	public boolean filter(int reportType) {
		return (reportType & LoaderReportEntity.LOG) != 0;
	}

	@Override
	public void doAction(LoaderReportEntity entity) {

		AppMethodBeat.i(73129);

		DebugLog.log("AvengerLoader", entity.toString());

		AppMethodBeat.o(73129);
	}
}
