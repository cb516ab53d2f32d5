package crash;

import android.app.Application;

/**
 * Decides whether a crash of a type (1 Java, 2 native, 3 ANR) is reported now.
 */
public interface ReportStrategy {
    boolean shouldReport(int type, boolean isDebug, Application application);
}
