/*
 * Turns finished image downloads into monitoring output through static state shared by all
 * callers. reportImageDownload is the entry point. It logs failures, makes initRules load both
 * rules once from ConfigService, and may add a sampled timing report. When quality reporting or
 * debug monitoring is on, it also decodes the image bounds and format, then feeds reportQuality
 * and recordImageLoad. reportQuality and reportPeriod return early while their rule is still null,
 * so initRules must come first.
 */
package imagemonitor;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.app.imagemonitor.MonitorPeriodReportModel;
import com.app.imagemonitor.MonitorReportModel;
import com.velvatra.animation.apng.decode.APNGParser;
import com.velvatra.animation.gif.decode.GifParser;
import com.velvatra.animation.webp.decode.WebPParser;
import com.velvatra.configservice.ConfigService;
import com.velvatra.environment.EnvironmentService;

import reader.ByteBufferReader;
import report.ExceptionReporter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 添加图片监控接口
 */
public class ImageMonitor {
    public static final String TAG = ImageMonitor.class.getSimpleName();

    public static boolean enabled = false;
    /**
     * Both rules stay null until initRules or updateQualityRule creates them.
     */
    public static ImageQualityRule qualityRule;
    public static ImageSampleRule sampleRule;

    /**
     * Falls back to 10 while the rule is not yet loaded; getPeriodBatchSize does the same.
     */
    public static int getReportBatchSize() {
        if(qualityRule != null) {
            return qualityRule.batchSize;
        }
        return 10;
    }

    public static int getPeriodBatchSize() {
        if(sampleRule != null) {
            return sampleRule.batchSize;
        }
        return 10;
    }

    @Deprecated
    public static void updateQualityRule(String rule) {
        if(qualityRule == null) {
            qualityRule = new ImageQualityRule();
        }
        // A rule with fewer than six fields leaves the current values in place.
        qualityRule.parseRule(rule);
    }

    public static void reportQuality(int[] imageSize,
                                     boolean isAnimate,
                                     long costTime,
                                     long byteSize,
                                     String requestUrl,
                                     boolean result,
                                     String errorMsg) {
        if(qualityRule == null) return;
        if(qualityRule.isReportEnabled()) {
            // Reason codes are 1 for over dimension, 2 for over the byte limit and 3 for a failed
            // load; a report is saved only when at least one applies.
            ArrayList<Integer> reportReasons =  qualityRule.collectReportReasons(imageSize, byteSize, isAnimate, result);
            if(reportReasons != null && reportReasons.size() > 0) {
                MonitorReporter.getInstance().saveQualityReport(new MonitorReportModel(requestUrl, 1, reportReasons, costTime, errorMsg));
            }
        }
    }

    public static void recordImageLoad(int[] imageSize,
                                       boolean isAnimate,
                                       long costTime,
                                       long byteSize,
                                       String requestUrl,
                                       boolean result,
                                       String errorMsg) {
        // Records are kept only in debug environments with the monitor switched on, keyed by
        // request URL, for ImageHighlightListener to read.
        if(isMonitorEnabled()) {
            ImageLoadRecord record = new ImageLoadRecord();
            record.imageUrl = requestUrl;
            record.width = imageSize[0];
            record.height = imageSize[1];
            record.byteSize = byteSize;
            record.animated = isAnimate;
            MonitorReporter.getInstance().putLoadRecord(requestUrl, record);
        }
    }

    public static void reportPeriod(long costTime,
                                    long byteSize,
                                    String requestUrl,
                                    boolean result,
                                    String errorMsg) {
        if(sampleRule == null) return;
        if (sampleRule.isEnabled() && sampleRule.shouldSample(byteSize)) {
            // The report carries scheme code 8 for https, status 8000 on success or -1 on failure,
            // and the current wall-clock time; because shouldSample is random, identical downloads
            // may or may not be reported.
            MonitorReporter.getInstance().savePeriodReport(
                    new MonitorPeriodReportModel(
                            requestUrl,
                            1,
                            costTime,
                            getSchemeCode(requestUrl),
                            result ? 8000 : -1,
                            System.currentTimeMillis(),
                            byteSize
                    )
            );
        }
    }

    public static int getSchemeCode(String requestUrl) {
        Uri uri = Uri.parse(requestUrl);
        if(uri == null) {
            return 0;
        }else {
            String scheme = uri.getScheme();
            return scheme != null && scheme.contains("https") ? 8 : 0;
        }
    }

    public static int[] getImageSize(InputStream is) {
        if(is == null) return new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no bitmap is allocated; undecodable data leaves the out
        // sizes at -1, and a null stream yields {0, 0}.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static boolean isAnimated(ByteBuffer byteBuffer) {
        if(byteBuffer == null) return false;
        // True as soon as any one of the WebP, APNG or GIF checks accepts the buffer; each check
        // gets its own reader.
        if(WebPParser.isWebP(new ByteBufferReader(byteBuffer))
                || APNGParser.isAPNG(new ByteBufferReader(byteBuffer))
                || GifParser.isGif(new ByteBufferReader(byteBuffer))) {
            return true;
        }
        return false;
    }

    public static boolean isMonitorEnabled() {
        return enabled && EnvironmentService.getInstance().isDebug();
    }

    public static void setEnabled(boolean enabled) {
        ImageMonitor.enabled = enabled;
    }

    public static void reportImageDownload(ByteBuffer byteBuffer,
                                           long startTime,
                                           long endTime,
                                           int size,
                                           String requestUrl,
                                           boolean result,
                                           String errorMsg) {

        // An empty URL stops everything, including the failure report.
        if ( TextUtils.isEmpty(requestUrl)) {
            return;
        }

        // Failures are reported before the rules are consulted, so they go out even when every
        // monitor switch is off.
        if (!result) {
            HashMap<String,String> tags = new HashMap<>();
            tags.put("errorMsg",errorMsg);

            ExceptionReporter.instance.reportError("YppWebImageDownLoad",
                    "YppWebImageDownLoadFail",
                    "图片下载失败",
                    requestUrl,
                    tags);
        }

        // A false result means no output is wanted, so the decoding below is skipped.
        if(!initRules()) return;

        // For example, a start of 1000 and an end of 1350 give a costTime of 350, in the same unit
        // as the inputs.
        long costTime = endTime - startTime;
        long byteSize = size;
        reportPeriod(costTime, byteSize, requestUrl, result, errorMsg);

        if((qualityRule != null && qualityRule.isReportEnabled()) || ImageMonitor.isMonitorEnabled()) {
            // Reads the first size bytes of the backing array from index 0, so the buffer must be
            // array-backed with its data at the start.
            InputStream is = byteBuffer != null ? new ByteArrayInputStream(byteBuffer.array(), 0, size) : null;
            int[] imageSize = getImageSize(is);
            boolean isAnimate = isAnimated(byteBuffer);
            ImageMonitor.reportQuality(imageSize, isAnimate, costTime, byteSize, requestUrl, result, errorMsg);
            ImageMonitor.recordImageLoad(imageSize, isAnimate, costTime, byteSize, requestUrl, result, errorMsg);
        }
    }

    /**
     * Each rule is built and read from ConfigService only while it is null, so later config
     * changes are not picked up; an empty or short config value is ignored by parseRule, leaving
     * the defaults.
     */
    public static boolean initRules() {
        if(qualityRule == null) {
            qualityRule = new ImageQualityRule();
            String rule = ConfigService.getInstance().getString("imageQualityReportRule", "");
            qualityRule.parseRule(rule);
        }
        if(sampleRule == null) {
            sampleRule = new ImageSampleRule();
            String rule = ConfigService.getInstance().getString("ImageSampleRule", "");
            sampleRule.parseRule(rule);
        }
        return qualityRule.isReportEnabled() || sampleRule.isEnabled() || ImageMonitor.isMonitorEnabled();
    }
}
