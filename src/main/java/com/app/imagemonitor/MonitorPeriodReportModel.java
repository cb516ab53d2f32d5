package com.app.imagemonitor;

import java.io.Serializable;

/**
 * One sampled image download: URL, time taken, scheme code, result code, when and how many bytes.
 */
public class MonitorPeriodReportModel implements Serializable {
    public String url;
    public int platform;
    public long costTime;
    public int scheme;
    public int code;
    public long timestamp;
    public long byteSize;

    public MonitorPeriodReportModel(String url, int platform, long costTime, int scheme, int code, long timestamp, long byteSize) {
        this.url = url;
        this.platform = platform;
        this.costTime = costTime;
        this.scheme = scheme;
        this.code = code;
        this.timestamp = timestamp;
        this.byteSize = byteSize;
    }
}
