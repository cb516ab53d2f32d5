package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/** A stored report record (table `report_info`, key id): what it reports (key, type) and its value. */
public class HReportInfoEntity implements Serializable {
    private long id;
    private String reportKey;
    private String reportType;
    private String reportData;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getReportKey() { return reportKey; }
    public void setReportKey(String reportKey) { this.reportKey = reportKey; }
    public String getReportType() { return reportType; }
    public void setReportType(String reportType) { this.reportType = reportType; }
    public String getReportData() { return reportData; }
    public void setReportData(String reportData) { this.reportData = reportData; }
}
