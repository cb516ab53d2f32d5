/*
 * Singleton that queues report entities onto one background thread and hands each entity to every
 * sink whose filter accepts its reportType bits.
 */
package com.velvatra.avenger.loader.report;

import android.os.Handler;
import android.os.HandlerThread;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class LoaderReport {

	/**
	 * Holder idiom: sInstance is built on first access through getInstance, and class
	 * initialization makes that happen once.
	 */
	public static class Inner {
		private static final LoaderReport sInstance;

		static {
			AppMethodBeat.i(73100);
			sInstance = new LoaderReport();
			AppMethodBeat.o(73100);
		}

		private Inner() {
		}
	}

	public static LoaderReport getInstance() {
		AppMethodBeat.i(73106);
		LoaderReport report = Inner.sInstance;
		AppMethodBeat.o(73106);
		return report;
	}

	private List<IReport> reportList;
	private Handler mHandler;

	private LoaderReport() {

		AppMethodBeat.i(73103);

		// For each entity, the sinks are checked in this fixed order.
		reportList = new ArrayList<>();
		reportList.add(new LogReport());
		reportList.add(new LoganReport());
		reportList.add(new RequestApiReport());
		reportList.add(new ToastReport());

		// The thread is started before its looper is read, and nothing here quits it, so it lives
		// as long as the singleton.
		HandlerThread thread = new HandlerThread("avenger-loader-report");
		thread.start();
		mHandler = new Handler(thread.getLooper());

		AppMethodBeat.o(73103);
	}

	public void report(final LoaderReportEntity loaderReportEntity) {
		AppMethodBeat.i(73104);

		// Posting returns at once; entities are then handled one at a time in post order on the
		// report thread, so this class never runs sinks concurrently.
		mHandler.post(() -> dispatchEntity(loaderReportEntity));

		AppMethodBeat.o(73104);
	}

	private void dispatchEntity(final LoaderReportEntity loaderReportEntity) {
		AppMethodBeat.i(73108);
		repoInternal(loaderReportEntity);
		AppMethodBeat.o(73108);
	}

	private void repoInternal(final LoaderReportEntity loaderReportEntity) {
		AppMethodBeat.i(73105);
		for (IReport re : reportList) {
			if (re.filter(loaderReportEntity.getReportType())) {
				re.doAction(loaderReportEntity);
			}
		}
		AppMethodBeat.o(73105);
	}
}
