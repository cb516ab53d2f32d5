package com.velvatra.android.doricdownload.repository;

/**
 * Reports how a component download went (reportType 1: transfer failed, 2: with its status).
 */
public class ReportRequest {
    public String compentKey;
    public String version;
    public String reportType;
    public String status;
}
