package com.app.imagemonitor;

import java.io.Serializable;
import java.util.List;

/**
 * One image with a quality problem, as the monitor reports it: its URL, the reasons found, how
 * long the download took and the error.
 */
public class MonitorReportModel implements Serializable {
    public String url;
    public int platform;
    public List<Integer> reasons;
    public long costTime;
    public String errorMsg;

    public MonitorReportModel(String url, int platform, List<Integer> reasons, long costTime, String errorMsg) {
        this.url = url;
        this.platform = platform;
        this.reasons = reasons;
        this.costTime = costTime;
        this.errorMsg = errorMsg;
    }
}
