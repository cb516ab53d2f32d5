/*
 * Binds one seat view. bind finds five views by id under the given view and stores them, with the
 * root cast to ConstraintLayout, in the final fields apngRipple, ivAvatar, ivMic, ivShadow and
 * tvName. inflate builds the tree from R.layout.ents_song_room_seat_view and then calls bind, so
 * both paths share the same checks. Each public method pairs AppMethodBeat.i and AppMethodBeat.o
 * with one integer.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SingerHeadView;
import com.elralix.ui.widget.yppmageview.YppImageView;

public final class EntsSongRoomSeatViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final YppImageView apngRipple;
    @NonNull
    public final SingerHeadView ivAvatar;
    @NonNull
    public final YppImageView ivMic;
    @NonNull
    public final YppImageView ivShadow;
    @NonNull
    public final TextView tvName;

    /**
     * Three parameters share one image type, so the order apngRipple, ivMic, ivShadow in bind's
     * call decides which view each field gets, and a swap would still compile.
     */
    private EntsSongRoomSeatViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull YppImageView yppImageView, @NonNull SingerHeadView singerHeadView, @NonNull YppImageView yppImageView2, @NonNull YppImageView yppImageView3, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.apngRipple = yppImageView;
        this.ivAvatar = singerHeadView;
        this.ivMic = yppImageView2;
        this.ivShadow = yppImageView3;
        this.tvName = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        AppMethodBeat.i(19030);
        ConstraintLayout constraintLayout = this.rootView;
        AppMethodBeat.o(19030);
        return constraintLayout;
    }

    @NonNull
    public static EntsSongRoomSeatViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(19019);
        EntsSongRoomSeatViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(19019);
        return inflate;
    }

    @NonNull
    public static EntsSongRoomSeatViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(19025);
        // Not attaching here makes the inflater return the seat root itself. When attachToParent
        // is true, the root is added to viewGroup by hand, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.ents_song_room_seat_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsSongRoomSeatViewBinding bind = bind(inflate);
        AppMethodBeat.o(19025);
        return bind;
    }

    @NonNull
    public static EntsSongRoomSeatViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(19029);
        // Lookups run in a fixed order and id is reassigned before each, so a failed lookup leaves
        // its id in place for the error message.
        int id = R.id.apngRipple;
        YppImageView yppImageView = (YppImageView) view.findViewById(id);
        if (yppImageView != null) {
            id = R.id.iv_avatar;
            SingerHeadView singerHeadView = (SingerHeadView) view.findViewById(id);
            if (singerHeadView != null) {
                id = R.id.ivMic;
                YppImageView yppImageView2 = (YppImageView) view.findViewById(id);
                if (yppImageView2 != null) {
                    id = R.id.iv_shadow;
                    YppImageView yppImageView3 = (YppImageView) view.findViewById(id);
                    if (yppImageView3 != null) {
                        id = R.id.tv_name;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            // The root is cast only after all five views are found. A
                            // non-ConstraintLayout root that also lacks one of them reports the
                            // missing view rather than a ClassCastException.
                            EntsSongRoomSeatViewBinding entsSongRoomSeatViewBinding = new EntsSongRoomSeatViewBinding((ConstraintLayout) view, yppImageView, singerHeadView, yppImageView2, yppImageView3, textView);
                            AppMethodBeat.o(19029);
                            return entsSongRoomSeatViewBinding;
                        }
                    }
                }
            }
        }
        // For example, with apngRipple and iv_avatar present but ivMic absent, id equals
        // R.id.ivMic and the message ends with that id's resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(19029);
        throw nullPointerException;
    }
}
