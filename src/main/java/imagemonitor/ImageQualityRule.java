/*
 * Holds the quality-report thresholds and switch, parsed from a six-field comma string in the
 * order the class comment gives. The constructor applies DEFAULT_RULE, whose switch "0" keeps
 * reporting off until a rule with "1" is parsed. collectReportReasons then turns one download's
 * pixel size, byte count and outcome into reason codes.
 */
package imagemonitor;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * 400,400,102400,2097152,20,0
 * 最大像素宽度,最大像素高度,最大非动图大小,最大动图大小,上报batch大小,上报开关
 */
public class ImageQualityRule {

    public static String DEFAULT_RULE = "400,400,102400,2097152,20,0";
    public int batchSize;
    public String switchValue;
    public int maxWidth;
    public int maxHeight;
    public long sizeLimit;
    public long animatedSizeLimit;

    public ImageQualityRule() {
        parseRule(DEFAULT_RULE);
    }

    public void parseRule(@Nullable String rule) {
        if(rule == null) return;
        if(TextUtils.isEmpty(rule)) return;

        String[] splits = rule.split(",");
        // Fewer than six fields leaves all values unchanged; extra fields are ignored.
        if(splits.length < 6) return ;
        // Fields are assigned in order, so a bad number keeps the fields before it updated and
        // leaves those after it, including the switch, unchanged.
        try {
            maxWidth = Integer.parseInt(splits[0]);
            maxHeight = Integer.parseInt(splits[1]);
            sizeLimit = Long.parseLong(splits[2]);
            animatedSizeLimit = Long.parseLong(splits[3]);
            batchSize = Integer.parseInt(splits[4]);
            switchValue = splits[5];
        }catch (Exception e) {
            e.printStackTrace();
            Log.e(ImageMonitor.TAG, e.getMessage());
        }
    }


    public boolean isReportEnabled() {
        return "1".equals(switchValue);
    }

    public final boolean isOverSizeLimit(long byteSize, boolean isAnimate) {
        if(isAnimate) {
            // The comparison is strictly greater: with the default 102400 limit, 102400 bytes
            // passes and 102401 is over.
            return animatedSizeLimit < byteSize;
        }else {
            return sizeLimit < byteSize;
        }
    }

    public final boolean isOverDimension(int[] size) {
        if(size != null && size.length >= 2) {
            // With the defaults, 500x300 gives width 500 > 400, so true.
            return maxWidth < size[0] || maxHeight < size[1];
        } else {
            return false;
        }
    }

    public ArrayList<Integer> collectReportReasons(int[] size, long byteSize, boolean animated, boolean successful) {
        ArrayList<Integer> reasons = new ArrayList<>();
        boolean isOverDimension = isOverDimension(size);
        boolean isOverSizeLimit = isOverSizeLimit(byteSize, animated);
        if(isOverDimension) {
            reasons.add(1);
        }
        if (isOverSizeLimit) {
            reasons.add(2);
        }
        if(!successful) {
            reasons.add(3);
        }
        return reasons;
    }
}
