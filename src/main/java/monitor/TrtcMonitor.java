package monitor;

import com.alibaba.fastjson.JSONObject;

import report.ExceptionReporter;

/**
 * A server request for the TRTC SDK's logs. The SDK's own log files are not kept by this app, so
 * upload() records the request (its traceId and the whole request) with ExceptionReporter.
 */
public class TrtcMonitor {
    private final JSONObject request;

    public TrtcMonitor(JSONObject request) {
        this.request = request;
    }

    public void upload() {
        ExceptionReporter.INSTANCE.reportEvent("Logan", "TRTC", request.getString("traceId"), request.toJSONString());
    }
}
