/*
 * Holds the fully qualified class names of a fixed group of activities as a string set, filled in
 * the constructor so that a name can be tested with contains.
 */
package com.elralix.zedui.widget.medal;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashSet;

/**
 * As a HashSet, lookups match the whole string exactly and case-sensitively, so a simple class
 * name or the same name in another package is not found; ImagePickerActivity, for instance, is
 * listed under two packages as two separate entries.
 */
public final class MedalActivityWhitelist extends HashSet<String> {

    /**
     * Each new instance builds its own set of 31 names, and the set stays mutable, so a caller's
     * add or remove changes only that instance.
     */
    public MedalActivityWhitelist() {
        AppMethodBeat.i(106068);
        // Container, profile editing, publishing, message, splash, wake and login activities.
        add("com.velvatra.doric.common.YPPDoricContainerActivity");
        add("com.velvatra.yuer.personalcenter.activity.profile.EditUserInfoActivity");
        add("com.velvatra.yuer.personalcenter.editcrad.EditWelcomeActivity");
        add("com.velvatra.yuer.personalcenter.editcrad.EditMakeFriendsCardActivity");
        add("com.elralix.publish.fishpond.activity.FishSayActivity");
        add("com.elralix.publish.fishpond.activity.FishSelectActivity");
        add("com.yuer.message.business.messagelist.msg.p2pmsg.P2PMessageActivity");
        add("com.yuer.container.business.view.activity.SplashActivity");
        add("com.yuer.container.common.ActionViewWakeActivity");
        add("com.yuer.sign.login.LoginNewActivity");
        // Activities of the dub recording, editing and upload flow.
        add("com.velvatra.android.dub.ui.record.activity.DubCropActivity");
        add("com.velvatra.android.dub.ui.record.activity.DubEditorLabelActivity");
        add("com.velvatra.android.dub.ui.record.activity.DubEditorVoiceActivity");
        add("com.velvatra.android.dub.ui.record.activity.DubMatchPublishActivity");
        add("com.velvatra.android.dub.ui.record.activity.DubMatchPublishActivity2");
        add("com.velvatra.android.dub.ui.record.activity.DubRecordActivity");
        add("com.velvatra.android.dub.ui.record.activity.DubUploadActivity");
        add("com.velvatra.android.dub.ui.record.activity.VideoUploadActivity");
        add("com.velvatra.android.dub.activity.AddRoleActivity");
        add("com.velvatra.android.dub.activity.DubUploadAddLinesActivity");
        add("com.velvatra.android.dub.activity.DubAddLinesActivity");
        add("com.velvatra.android.dub.activity.DubUploadResultActivity");
        add("com.velvatra.android.dub.activity.SelectImageFromVideoActivity");
        add("com.velvatra.android.dub.imagepick.ui.ImagePickerActivity");
        add("com.velvatra.android.dub.imagepick.album.DubRecordVideoActivity");
        // Album, crop, preview, image editing and video capture activities.
        add("com.velvatra.android.luxalbum.ui.ImagePickerActivity");
        add("com.velvatra.android.luxalbum.ui.crop.CropActivity");
        add("com.velvatra.android.luxalbum.ui.croppreview.CropPreViewImageActivity");
        add("com.velvatra.android.luxalbum.ui.edit.EditImageActivity");
        add("com.velvatra.android.luxalbum.ui.preview.PreviewActivity");
        add("com.velvatra.android.luxalbum.video.capture.RecordVideoActivity");
        AppMethodBeat.o(106068);
    }
}
