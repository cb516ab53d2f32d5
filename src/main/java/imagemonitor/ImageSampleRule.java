/*
 * Decides at random whether a download's timing is sampled for the period report, using a
 * percentage rate chosen by byte-size band. Its values come from a seven-field comma string, and
 * DEFAULT_RULE keeps sampling off.
 */
package imagemonitor;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Random;

/**
 * 1,10,524288,3145728,10,3,1
 * 是否采样,采样队列batchSize,小图阈值,大图阈值,大图采样率,中图采样率,小图采样率
 */
public class ImageSampleRule {
    public static String DEFAULT_RULE = "0,10,524288,3145728,10,3,1";
    public String switchValue = "0";
    public int batchSize = 10;
    /**
     * The constructor's parse sets smallThreshold to 524288 and largeThreshold to 3145728,
     * replacing these initial values.
     */
    public long largeThreshold = 524288;
    public long smallThreshold = 3145728;
    public int largeRate = 10;
    public int midRate = 3;
    public int smallRate = 1;

    public ImageSampleRule() {
        parseRule(DEFAULT_RULE);
    }

    public void parseRule(@Nullable String rule) {
        if(rule == null) return;
        String[] splits = rule.split(",");
        // An empty or short string gives fewer than seven fields and is ignored.
        if(splits.length < 7) return ;
        try {
            switchValue = splits[0];
            batchSize = Integer.parseInt(splits[1]);
            smallThreshold = Long.parseLong(splits[2]);
            largeThreshold = Long.parseLong(splits[3]);
            largeRate = Integer.parseInt(splits[4]);
            midRate = Integer.parseInt(splits[5]);
            smallRate = Integer.parseInt(splits[6]);
        }catch (Exception e) {
            e.printStackTrace();
            Log.e(ImageMonitor.TAG, e.getMessage());
        }
    }

    public final int getSampleRate(long byteSize) {
        // With the defaults, 4,000,000 bytes gives largeRate 10, 100,000 gives smallRate 1, and
        // 1,000,000 gives midRate 3.
        if(byteSize >= largeThreshold) {
            return largeRate;
        } else if (byteSize <= smallThreshold) {
            return smallRate;
        } else {
            return midRate;
        }
    }

    public boolean shouldSample(long size) {
        boolean sample = false;
        Random random = new Random();
        // nextInt(100) yields 0 to 99, so the rate is a percentage: 10 samples about one download
        // in ten, 0 never samples and 100 or more always does.
        int rate = random.nextInt(100);
        if (rate < getSampleRate(size)) {
            sample = true;
        }
        return sample;
    }

    public boolean isEnabled() {
        return "1".equals(switchValue);
    }
}
