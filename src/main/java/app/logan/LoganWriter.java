package app.logan;

import android.util.Log;

import com.dianping.logan.LoganBusinessType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Appends log entries to one text file per day (named by the date, yyyy-MM-dd) in the config's
 * internal dir, one line each: time, level, business type and content, tab separated. A day's file
 * takes no more entries once it reaches maxFileSize. Entries are written at once, so flush has
 * nothing to do.
 */
public class LoganWriter {
    private final LoganConfig config;
    private LoganUploader uploader;

    private LoganWriter(LoganConfig config) {
        this.config = config;
    }

    public static LoganWriter create(LoganConfig config) {
        return new LoganWriter(config);
    }

    public synchronized void write(String content, int level, LoganBusinessType type) {
        long now = System.currentTimeMillis();
        String day = format("yyyy-MM-dd", now);
        File file = fileOf(day);
        if (file.length() >= config.maxFileSize) {
            return;
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(format("HH:mm:ss.SSS", now) + "\t" + level + "\t" + (type == null ? "" : type.key)
                    + "\t" + content + "\n");
        } catch (IOException e) {
            Log.e("Logan", "write failed: " + e.getMessage());
        }
    }

    public void flush() {
    }

    public void setUploader(LoganUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Hands the file of each model's day to uploader, or to the one set by setUploader when it is
     * null; days without a file are skipped.
     */
    public void upload(List<MonitorModel> models, LoganUploader uploader) {
        LoganUploader target = uploader != null ? uploader : this.uploader;
        if (target == null) {
            return;
        }
        for (MonitorModel model : models) {
            File file = fileOf(model.date);
            if (file.exists()) {
                target.upload(file, model);
            }
        }
    }

    private File fileOf(String day) {
        return new File(config.internalDir, day);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
