/*
 * Receives the reason and crashTime fields of each successfully uploaded report.
 */
package crash;

/**
 * 崩溃信息上报回调
 *
 */
public interface CrashUploadCallback {
    void onResult(String reason, String crashTime);
}
