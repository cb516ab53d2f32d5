package monitor;

import com.alibaba.fastjson.JSONObject;

import report.ExceptionReporter;

/**
 * A server request for the ZEGO SDK's logs. The SDK's own log files are not kept by this app, so
 * upload() records the request (its traceId and the whole request) with ExceptionReporter.
 */
public class ZegoMonitor {
    private final JSONObject request;

    public ZegoMonitor(JSONObject request) {
        this.request = request;
    }

    public void upload() {
        ExceptionReporter.INSTANCE.reportEvent("Logan", "ZEGO", request.getString("traceId"), request.toJSONString());
    }
}
