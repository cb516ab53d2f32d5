/*
 * Gives the live-room SDK the application context from the environment service and a log file size
 * of 10 MiB.
 */
package audio.stream;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvatra.environment.EnvironmentService;

public class AppSdkContext extends BaseSdkContext {
    @NonNull
    @Override
    public Application getAppContext() {
        // The cast throws ClassCastException if the application context is not an Application.
        return (Application) EnvironmentService.getInstance().getContext().getApplicationContext();
    }

    @Override
    public long getLogFileSize() {
        return 10 * 1024 * 1024;
    }
}
