/*
 * One report sink: filter selects report-type bits, and doAction delivers the entity.
 */
package com.velvatra.avenger.loader.report;

public interface IReport {

	boolean filter(int reportType);

	void doAction(LoaderReportEntity entity);
}
