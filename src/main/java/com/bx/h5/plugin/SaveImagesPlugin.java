/*
 * Lets a page ask the app to save one image to the device album. The work is a chain of callbacks:
 * handleEvent reads the link, and showDialog shows an action sheet. A tap on the sheet item starts
 * a storage permission request, a grant starts a download, and a finished file is handed to
 * AlbumSaver. Each failure branch ends in a toast and success ends in a success toast, but nothing
 * is returned to the page over the bridge. Each method returns early when PatchDispatcher reports
 * it handled the call.
 */
package com.bx.h5.plugin;

import util.ResourceIds;

import res.StringIds;

import android.text.TextUtils;
import android.view.View;

import app.lux2.LuxToast;
import app.permission2.StoragePermissionHelper;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.avenger.base.PatchDispatcher;

import h5.bridge.H5BridgeContext;
import h5.plugin.AbstractH5Plugin;
import webpage.H5PrepareEvent;

import image.ImageDownloader;

import java.io.File;

import album.AlbumSaveTask;
import album.AlbumSaver;

import dialog.ActionSheet;

public class SaveImagesPlugin extends AbstractH5Plugin {

    public static final String ACTION_SAVE_IMAGE = "saveImages";

    @Override
    public void onPrepare(H5PrepareEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 2006, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145916);
        event.addAction(ACTION_SAVE_IMAGE);
        AppMethodBeat.o(145916);
    }

    @Override
    public void handleEvent(H5BridgeContext callback, H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{callback, event}, this, false, 2006, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(145919);
        if (ACTION_SAVE_IMAGE.equals(event.action)) {
            JSONObject params = event.params;
            // Without params nothing is shown. A params object that lacks link still opens the
            // sheet, and the empty link is only rejected in downloadPicture after the user taps
            // the item.
            if (params != null) {
                showDialog(params.getString("link"));
            }
        }
        AppMethodBeat.o(145919);
    }

    private void showDialog(final String link) {
        if (PatchDispatcher.dispatch(new Object[]{link}, this, false, 2006, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(145922);
        // The sheet has a single item, and the listener ignores which position was tapped, so any
        // click starts the save. The lambda captures the link and passes it on unchanged.
        ActionSheet.create(h5Context.getActivity(), (adapter, view, position) -> onSaveDialogItemClick(link, adapter, view, position), ResourceIds.getString(StringIds.saveImage)).show();
        AppMethodBeat.o(145922);
    }

    private void onSaveDialogItemClick(String link, BaseQuickAdapter adapter, View view, int position) {
        if (PatchDispatcher.dispatch(new Object[]{link, adapter, view, new Integer(position)}, this, false, 2006, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(145936);
        downloadPicture(link);
        AppMethodBeat.o(145936);
    }

    private void downloadPicture(String imageUrl) {
        if (PatchDispatcher.dispatch(new Object[]{imageUrl}, this, false, 2006, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(145924);
        // An empty or null link ends the flow silently, without any toast.
        if (TextUtils.isEmpty(imageUrl)) {
            AppMethodBeat.o(145924);
            return;
        }

        // The first callback runs when permission is granted and the second when it is denied. A
        // denial shows the permission-denied toast rather than the save-failed one.
        StoragePermissionHelper.INSTANCE.requestStorageFull(h5Context.getActivity(), () -> {
            saveImageFromUrl(imageUrl);
        }, () -> {
            if (PatchDispatcher.dispatch(new Object[0], null, true, 2006, 6).isSupported) {
                return;
            }
            AppMethodBeat.i(145931);
            LuxToast.showResource(StringIds.permissionDenied);
            AppMethodBeat.o(145931);
        });
        AppMethodBeat.o(145924);
    }

    private void saveImageFromUrl(String imageUrl) {
        if (PatchDispatcher.dispatch(new Object[]{imageUrl}, this, false, 2006, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(145932);
        // Success and error come back through the two method references. A null or missing file on
        // the success path is still treated as a failure.
        ImageDownloader.getInstance().download(imageUrl, this::onImageDownloaded, this::onDownloadError);
        AppMethodBeat.o(145932);
    }

    private void onImageDownloaded(File imageFile) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{imageFile}, this, false, 2006, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(145935);
        // This guards against a download that reports success but left no usable file on disk.
        if (imageFile == null || !imageFile.exists()) {
            saveToast(false);
        } else {
            savePicture2Album(imageFile);
        }
        AppMethodBeat.o(145935);
    }

    private void onDownloadError(Throwable throwable) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 2006, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(145933);
        saveToast(false);
        AppMethodBeat.o(145933);
    }

    private void savePicture2Album(File file) {
        if (PatchDispatcher.dispatch(new Object[]{file}, this, false, 2006, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(145928);
        // The listener outcomes are: onSaved and onResult both lead to the success toast, onError
        // leads to the failure toast, and onFinish does nothing.
        AlbumSaver.create(h5Context.getActivity(), file)
                .save(new AlbumSaveTask.Listener() {
                    public void onSaved(String path) {
                        if (PatchDispatcher.dispatch(new Object[]{path}, this, false, 2005, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(145906);
                        saveToast(true);
                        AppMethodBeat.o(145906);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchDispatcher.dispatch(new Object[]{t}, this, false, 2005, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(145908);
                        saveToast(false);
                        AppMethodBeat.o(145908);
                    }

                    @Override
                    public void onResult(Object result) {
                        AppMethodBeat.i(145909);
                        onSaved((String) result);
                        AppMethodBeat.o(145909);
                    }

                    @Override
                    public void onFinish() {}
                });
        AppMethodBeat.o(145928);
    }

    private void saveToast(boolean success) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(success)}, this, false, 2006, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(145930);
        // Every outcome of the save flow that reaches this method shows either the saveSuccess or
        // the saveFailed message.
        LuxToast.showResource(success ? StringIds.saveSuccess : StringIds.saveFailed);
        AppMethodBeat.o(145930);
    }
}
