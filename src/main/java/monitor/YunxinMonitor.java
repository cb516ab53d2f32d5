package monitor;

import com.alibaba.fastjson.JSONObject;

import report.ExceptionReporter;

/**
 * A server request for the YUNXIN SDK's logs. The SDK's own log files are not kept by this app, so
 * upload() records the request (its traceId and the whole request) with ExceptionReporter.
 */
public class YunxinMonitor {
    private final JSONObject request;

    public YunxinMonitor(JSONObject request) {
        this.request = request;
    }

    public void upload() {
        ExceptionReporter.INSTANCE.reportEvent("Logan", "YUNXIN", request.getString("traceId"), request.toJSONString());
    }
}
