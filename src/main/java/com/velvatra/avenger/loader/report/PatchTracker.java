/*
 * Keeps a marker file per app version that exists only while a patch run is in progress:
 * beginPatch recreates it and endPatch deletes it. If the marker is still present at a later
 * start, isPatchUnknownError reports that the previous run ended without endPatch.
 */
package com.velvatra.avenger.loader.report;

import android.content.Context;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.loader.operation.PatchOperationImp;
import com.velvatra.avenger.loader.tools.FileUtils;
import com.velvatra.environment.EnvironmentService;

import java.io.File;

public class PatchTracker {

    private final File runningFile;

    public PatchTracker(Context context) {

        AppMethodBeat.i(73140);

        String currentAppVer = EnvironmentService.getInstance().getVersion();
        // An empty version still gets a marker path by falling back to a fixed name.
        if (TextUtils.isEmpty(currentAppVer)) {
            currentAppVer = "avenger_default";
        }
        runningFile = PatchOperationImp.getPatchRunningFile(context, currentAppVer);

        AppMethodBeat.o(73140);
    }

    public void beginPatch() {
        AppMethodBeat.i(73143);

        if (runningFile != null) {
            // Deleting before creating gives a fresh marker even when a stale one is left over.
            FileUtils.delete(runningFile);
            FileUtils.createOrExistsFile(runningFile);
        }

        AppMethodBeat.o(73143);
    }

    public void endPatch() {
        AppMethodBeat.i(73144);

        // Exceptions from deletion are caught, so ending a run never throws to the caller.
        try {
            if (runningFile != null) {
                FileUtils.delete(runningFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(73144);
    }

    /**
     * @return 运行标记文件存在，即上次补丁流程未正常结束
     */
    public boolean isPatchUnknownError() {
        AppMethodBeat.i(73141);

        boolean isPatchCrush = false;
        if (runningFile != null) {
            // A check made after beginPatch in the same run would see the new marker, so this
            // answer is meaningful only before it.
            isPatchCrush = runningFile.exists() && runningFile.isFile();
            AppMethodBeat.o(73141);
            return isPatchCrush;
        }
        AppMethodBeat.o(73141);
        return false;
    }
}
