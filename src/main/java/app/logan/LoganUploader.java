package app.logan;

import java.io.File;

/** Sends one day's log file for a monitor request on to the server. */
public interface LoganUploader {
    void upload(File logFile, MonitorModel model);
}
