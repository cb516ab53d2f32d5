/*
 * Report record built through Builder: a bit set of report types plus a step tag, text and
 * optional request info. LoaderReport routes it to its sinks, and no setters exist once it is
 * built.
 */
package com.velvatra.avenger.loader.report;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.loader.model.PatchRequestInfo;

public class LoaderReportEntity {

	/**
	 * Each type is a single bit so types can be OR-ed, for example LOG|LOGAN|REQUEST is 7. Each
	 * sink tests its own bit with a mask.
	 */
	public static final int LOG = 1;
	public static final int LOGAN =  1 << 1;
	public static final int REQUEST = 1 << 2;
	public static final int TOAST = 1 << 3;

	private int reportType = LOG;

	private String stepTag = "";

	private String content = "";

	/**
	 * Null unless the builder's setRequestInto was called.
	 */
	private PatchRequestInfo patchRequestInfo;


	public String getContent() {
		return content;
	}

	public PatchRequestInfo getPatchRequestInfo() {
		return patchRequestInfo;
	}

	public int getReportType() {
		return reportType;
	}

	public String getStepTag() {
		return stepTag;
	}

	private LoaderReportEntity(int reportType, String stepTag, String content, PatchRequestInfo patchRequestInfo) {
		this.reportType = reportType;
		this.stepTag = stepTag;
		this.content = content;
		this.patchRequestInfo = patchRequestInfo;
	}

	@Override
	public String toString() {
		AppMethodBeat.i(73119);
		String tostr = "LoaderReportEntity{" +
				"reportType=" + reportType +
				", stepTag='" + stepTag + '\'' +
				", content='" + content + '\'' +
				", patchRequestInfo=" + patchRequestInfo +
				'}';
		AppMethodBeat.o(73119);
		return tostr;
	}

	public static class Builder {

		/**
		 * Defaults to LOG alone, so an entity built without setReportType reaches only the debug
		 * log.
		 */
		private int reportType = LOG;

		private String stepTag = "";

		private String content = "";

		private PatchRequestInfo patchRequestInfo;



		/**
		 * Each call makes a new entity from the builder's current values, so one builder can
		 * produce several entities.
		 */
		public LoaderReportEntity build() {
			AppMethodBeat.i(73113);
			LoaderReportEntity ret = new LoaderReportEntity(this.reportType, this.stepTag, this.content, this.patchRequestInfo);
			AppMethodBeat.o(73113);
			return ret;
		}

		public Builder setContent(String content) {
			this.content = content;
			return this;
		}

		public Builder setReportType(int reportType) {
			this.reportType = reportType;
			return this;
		}

		public Builder setRequestInto(PatchRequestInfo patchRequestInfo) {
			this.patchRequestInfo = patchRequestInfo;
			return this;
		}

		public Builder setStepTag(String stepTag) {
			this.stepTag = stepTag;
			return this;
		}
	}
}
