package sharecallback;

import com.velvatra.share.share.model.ShareModel;

import java.util.HashMap;
import java.util.Map;

import track.Tracker;

/**
 * Reports how a share ended (1 success, 0 not) as a tracking event, with the channel and the
 * page the share came from.
 */
public class ShareResultReporter {
    private static final ShareResultReporter INSTANCE = new ShareResultReporter();

    public static ShareResultReporter getInstance() {
        return INSTANCE;
    }

    public void report(ShareModel model, int result) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", result);
        if (model != null) {
            params.put("channel", model.channel);
            params.put("pageFrom", model.pageFrom);
            params.put("url", model.url);
        }
        Tracker.trackEvent(null, "share_result", params);
    }
}
