/*
 * Binds the views of the song_pk_share_dialog layout to typed public fields. Both inflate
 * overloads end in the three-argument form, which inflates the layout detached, adds it to the
 * parent if asked, then hands the root to bind. bind looks up each required child by ID in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. The root must be a
 * LinearLayout: it is held both as the private rootView returned by getRoot and as the public
 * llRoot. Every field is final, so a binding never changes after bind returns.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SingerHeadView;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class SongPkShareDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView LogoSubTitleTv;
    @NonNull
    public final TextView LogoTitleTv;
    @NonNull
    public final YppImageView crown;
    @NonNull
    public final YppImageView downLoadImageView;
    /**
     * Not looked up by ID: bind casts the root view itself, so llRoot and rootView are the same
     * object.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final YppImageView logoImageView;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView reaceName;
    @NonNull
    public final YppImageView ribbonImage;
    @NonNull
    public final RelativeLayout shareImageRL;
    @NonNull
    public final YppImageView shareImageView;
    @NonNull
    public final TextView shareTitleTv;
    @NonNull
    public final YppImageView successHeadband;
    @NonNull
    public final SingerHeadView successSinger;
    @NonNull
    public final YppImageView wxImageView;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private SongPkShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView LogoSubTitleTv, @NonNull TextView LogoTitleTv, @NonNull YppImageView crown, @NonNull YppImageView downLoadImageView, @NonNull LinearLayout llRoot, @NonNull YppImageView logoImageView, @NonNull TextView nameTv, @NonNull TextView reaceName, @NonNull YppImageView ribbonImage, @NonNull RelativeLayout shareImageRL, @NonNull YppImageView shareImageView, @NonNull TextView shareTitleTv, @NonNull YppImageView successHeadband, @NonNull SingerHeadView successSinger, @NonNull YppImageView wxImageView) {
        this.rootView = rootView;
        this.LogoSubTitleTv = LogoSubTitleTv;
        this.LogoTitleTv = LogoTitleTv;
        this.crown = crown;
        this.downLoadImageView = downLoadImageView;
        this.llRoot = llRoot;
        this.logoImageView = logoImageView;
        this.nameTv = nameTv;
        this.reaceName = reaceName;
        this.ribbonImage = ribbonImage;
        this.shareImageRL = shareImageRL;
        this.shareImageView = shareImageView;
        this.shareTitleTv = shareTitleTv;
        this.successHeadband = successHeadband;
        this.successSinger = successSinger;
        this.wxImageView = wxImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SongPkShareDialogBinding bind(@NonNull View rootView) {
        // Both exits from bind, the return and the throw, call AppMethodBeat.o with the same 19343
        // passed here. Any new exit path needs the same pairing.
        AppMethodBeat.i(19343);
        // Lookups stop at the first null. If crown and nameTv were both absent, the message would
        // name crown only, because crown is looked up first.
        int id = R.id.LogoSubTitleTv;
        TextView LogoSubTitleTv = rootView.findViewById(id);
        if (LogoSubTitleTv != null) {
            id = R.id.LogoTitleTv;
            TextView LogoTitleTv = rootView.findViewById(id);
            if (LogoTitleTv != null) {
                id = R.id.crown;
                YppImageView crown = rootView.findViewById(id);
                if (crown != null) {
                    id = R.id.downLoadImageView;
                    YppImageView downLoadImageView = rootView.findViewById(id);
                    if (downLoadImageView != null) {
                        // The root is cast, not searched. A root that is not a LinearLayout fails
                        // here with ClassCastException, not with the missing-view exception.
                        LinearLayout llRoot = (LinearLayout) rootView;
                        id = R.id.logoImageView;
                        YppImageView logoImageView = rootView.findViewById(id);
                        if (logoImageView != null) {
                            id = R.id.nameTv;
                            TextView nameTv = rootView.findViewById(id);
                            if (nameTv != null) {
                                id = R.id.reaceName;
                                TextView reaceName = rootView.findViewById(id);
                                if (reaceName != null) {
                                    id = R.id.ribbonImage;
                                    YppImageView ribbonImage = rootView.findViewById(id);
                                    if (ribbonImage != null) {
                                        id = R.id.shareImageRL;
                                        RelativeLayout shareImageRL = rootView.findViewById(id);
                                        if (shareImageRL != null) {
                                            id = R.id.shareImageView;
                                            YppImageView shareImageView = rootView.findViewById(id);
                                            if (shareImageView != null) {
                                                id = R.id.shareTitleTv;
                                                TextView shareTitleTv = rootView.findViewById(id);
                                                if (shareTitleTv != null) {
                                                    id = R.id.successHeadband;
                                                    YppImageView successHeadband = rootView.findViewById(id);
                                                    if (successHeadband != null) {
                                                        id = R.id.successSinger;
                                                        SingerHeadView successSinger = rootView.findViewById(id);
                                                        if (successSinger != null) {
                                                            id = R.id.wxImageView;
                                                            YppImageView wxImageView = rootView.findViewById(id);
                                                            if (wxImageView != null) {
                                                                // rootView is passed twice, once as the root and
                                                                // once through llRoot.
                                                                SongPkShareDialogBinding songPkShareDialogBinding = new SongPkShareDialogBinding((LinearLayout) rootView, LogoSubTitleTv, LogoTitleTv, crown, downLoadImageView, llRoot, logoImageView, nameTv, reaceName, ribbonImage, shareImageRL, shareImageView, shareTitleTv, successHeadband, successSinger, wxImageView);
                                                                AppMethodBeat.o(19343);
                                                                return songPkShareDialogBinding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and id still holds that view's ID.
        // getResourceName gives a name such as "com.zalvozo.songroom:id/crown" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(19343);
        throw nullPointerException;
    }

    @NonNull
    public static SongPkShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(19328);
        // Passes no parent and false, so the root comes back detached and the caller must add it
        // to a view hierarchy.
        SongPkShareDialogBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(19328);
        return inflate;
    }

    @NonNull
    public static SongPkShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19330);
        // Always inflates with attach set to false. A non-null parent then only supplies the
        // root's layout params, and addView below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.song_pk_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs on the freshly inflated root, so a layout that lacks any required ID fails here.
        SongPkShareDialogBinding bind = bind(root);
        AppMethodBeat.o(19330);
        return bind;
    }
}
