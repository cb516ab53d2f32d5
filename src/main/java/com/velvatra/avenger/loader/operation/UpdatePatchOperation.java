/*
 * Turns a server patch response into the set of patches to load, then merges that set into the
 * in-memory localPatchLoadInfo map. newUpdateOperation wraps the response in an
 * UpdatePatchMachine. getPatchInfo asks that machine for load info per component, moves each
 * installed patch from its temp path into the component's patch location, and passes uninstall
 * entries through unchanged. operatingLocalPatch then folds the result into localPatchLoadInfo,
 * first pruning components the server left out when the request is full.
 */
package com.velvatra.avenger.loader.operation;

import android.content.Context;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.loader.model.PatchLoadInfo;
import com.velvatra.avenger.loader.model.PatchRequestInfo;
import com.velvatra.avenger.loader.net.PatchApiInfo;
import com.velvatra.avenger.loader.report.LoaderReport;
import com.velvatra.avenger.loader.report.LoaderReportEntity;
import com.velvatra.avenger.loader.tools.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePatchOperation extends PatchOperationImp {

    /**
     * 构建一次补丁更新操作
     *
     * @param patchApiInfo    补丁信息
     * @param isFullUpdate    是否为全量请求，全量时会移除服务端未下发的本地补丁
     */
    public static UpdatePatchOperation newUpdateOperation(final PatchApiInfo patchApiInfo, boolean isFullUpdate) {
        AppMethodBeat.i(73093);
        // The anonymous machine reads patchApiInfo on each call rather than copying it here, so
        // the list and options reflect that object when they are asked for.
        UpdatePatchOperation operation = new UpdatePatchOperation(new UpdatePatchMachine() {
            @Override
            public List<PatchApiInfo.PatchMetaEntity> provideMetaEntityList() {
                AppMethodBeat.i(73089);
                // An empty appVer yields an empty meta list instead of the server's patchMetas, so
                // such a response offers no patches.
                if (TextUtils.isEmpty(patchApiInfo.appVer)) {
                    // Every exit calls AppMethodBeat.o with the same id as its matching i, which
                    // is why each early return repeats it.
                    AppMethodBeat.o(73089);
                    return new ArrayList<>();
                }
                AppMethodBeat.o(73089);
                return patchApiInfo.patchMetas;
            }

            @Override
            public String provideOptions() {
                return patchApiInfo.options;
            }
        }, isFullUpdate);
        AppMethodBeat.o(73093);
        return operation;
    }

    private static final String TAG = "UpdatePatchOperation";
    private IUpdatePatchMachine mIUpdatePatchMachine;
    /**
     * When true, operatingLocalPatch drops local patches that are absent from this update's
     * result.
     */
    private boolean isFullRequest = false;

    private UpdatePatchOperation(IUpdatePatchMachine updatePatchMachine, boolean full) {
        this.mIUpdatePatchMachine = updatePatchMachine;
        isFullRequest = full;
    }

    @Override
    public Map<String, PatchLoadInfo> getPatchInfo(Context context) {
        AppMethodBeat.i(73094);
        Map<String, PatchLoadInfo> filePathMap = new HashMap<>();
        // Without a machine there is nothing to fetch, so an empty map is returned and local
        // patches stay untouched.
        if (mIUpdatePatchMachine == null) {
            AppMethodBeat.o(73094);
            return filePathMap;
        }

        Map<String, PatchLoadInfo> patchLoadInfoMap = mIUpdatePatchMachine.machinePatchInfo(context);
        // Returning before operatingLocalPatch means an empty fetch never prunes local patches,
        // even for a full request.
        if (patchLoadInfoMap.size() == 0) {   //获取补丁列表失败
            AppMethodBeat.o(73094);
            return filePathMap;
        }

        for (Map.Entry<String, PatchLoadInfo> entry : patchLoadInfoMap.entrySet()) {

            // Uninstall entries need no file, so they go straight into the result and are applied
            // later by operatingLocalPatch.
            if (entry.getValue().isUninstall) {
                filePathMap.put(entry.getKey(), entry.getValue());
            } else {

                File moveFile = getPatchFileToComponent(context, entry.getKey());
                String moveFileAbsolutePath = moveFile.getAbsolutePath();
                String originFileAbsolutePath = entry.getValue().getTempFileLocalPath();
                boolean isMove = false;
                // A null or missing temp file skips the move, so isMove stays false and the entry
                // falls through to the failure report.
                if (originFileAbsolutePath != null && new File(originFileAbsolutePath).exists()) {
                    //移动之前删除旧版本
                    FileUtils.delete(getPatchFileDirToComponent(context, entry.getKey()));
                    // The component dir was emptied just before this, so a failed move leaves no
                    // old copy on disk.
                    isMove = FileUtils.moveFile(originFileAbsolutePath, moveFileAbsolutePath);
                    if (!isMove) {
                        // 旧版本已删除，本地信息不再指向它
                        localPatchLoadInfo.remove(entry.getKey());
                    }
                }
                // Only moved patches enter the result, carrying their new path; a failed one is
                // left out, so a full request also prunes it from local info.
                if (isMove) {
                    entry.getValue().setFileLocalPath(moveFileAbsolutePath);
                    filePathMap.put(entry.getKey(), entry.getValue());
                } else {
                    // The flags add up to 7 (LOG|LOGAN|REQUEST), which sends the failure to the
                    // debug log, Logan and the report API, but not to a toast.
                    LoaderReport.getInstance().report(new LoaderReportEntity.Builder()
                            .setReportType(LoaderReportEntity.LOG | LoaderReportEntity.REQUEST | LoaderReportEntity.LOGAN)
                            .setStepTag(TAG)
                            .setRequestInto(PatchRequestInfo.newInstance(
                                    entry.getValue().name,
                                    entry.getValue().version,
                                    !entry.getValue().isUninstall,
                                    mIUpdatePatchMachine.provideOptions(),
                                    false,
                                    "文件移动失败 "))
                            .build());
                }
            }
        }

        // Runs once after the loop so that pruning sees the complete result map.
        operatingLocalPatch(filePathMap, context);

        AppMethodBeat.o(73094);
        return filePathMap;
    }

    @Override
    public String provideOptions() {
        AppMethodBeat.i(73096);
        String options = mIUpdatePatchMachine == null ? "" : mIUpdatePatchMachine.provideOptions();
        AppMethodBeat.o(73096);
        return options;
    }

    /**
     * 操作内存中的本地补丁
     */
    private void operatingLocalPatch(Map<String, PatchLoadInfo> patchInfo, Context context) {
        AppMethodBeat.i(73095);
        // Keys are gathered here and removed after the loop, rather than while iterating
        // localPatchLoadInfo's entries.
        List<String> removeList = new ArrayList<>();
        if (isFullRequest) {
            /**
             * 移除服务端未下发的本地补丁
             */
            for (Map.Entry<String, PatchLoadInfo> localPatchMapEntry : localPatchLoadInfo.entrySet()) {
                if (!patchInfo.containsKey(localPatchMapEntry.getKey())) {
                    removeList.add(localPatchMapEntry.getKey());
                }
            }

            // Snapshots are logged before and after pruning, so the dropped keys show up by
            // comparing the two.
            LoaderReport.getInstance().report(new LoaderReportEntity.Builder()
                    .setReportType(LoaderReportEntity.LOG | LoaderReportEntity.LOGAN)
                    .setStepTag(TAG)
                    .setContent("过滤无效补丁:[服务器补丁]\n\n[本地补丁]" + patchInfo + localPatchLoadInfo.toString())
                    .build());

            for (String remove : removeList) {
                localPatchLoadInfo.remove(remove);
            }

            LoaderReport.getInstance().report(new LoaderReportEntity.Builder()
                    .setReportType(LoaderReportEntity.LOG | LoaderReportEntity.LOGAN)
                    .setStepTag(TAG)
                    .setContent("过滤无效补丁完成:[服务器补丁]\n\n[本地补丁]" + patchInfo + localPatchLoadInfo.toString())
                    .build());
        }

        // The server result wins over any local entry with the same key. Example: local {A,B},
        // result {A install, C uninstall}. In a full request, B is pruned, A replaced and C
        // removed, leaving {A}; otherwise B stays, giving {A,B}.
        for (Map.Entry<String, PatchLoadInfo> stringPatchLoadInfoEntry : patchInfo.entrySet()) {
            if (stringPatchLoadInfoEntry.getValue().isUninstall) {
                //卸载该补丁
                localPatchLoadInfo.remove(stringPatchLoadInfoEntry.getKey());
            } else {
                //合并该补丁
                localPatchLoadInfo.put(stringPatchLoadInfoEntry.getKey(), stringPatchLoadInfoEntry.getValue());
            }
        }
        AppMethodBeat.o(73095);
    }
}
