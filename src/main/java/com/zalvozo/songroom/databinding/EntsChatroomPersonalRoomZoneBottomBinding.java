/*
 * Binds the personal room bottom bar layout, whose ConstraintLayout root holds two TextViews, an
 * ImageView and a HorizontalScrollView. The inflate overloads inflate
 * R.layout.ents_chatroom_personal_room_zone_bottom and pass the view to bind. bind resolves each
 * child once in a fixed order and throws NullPointerException at the first one it cannot find. The
 * root is exposed twice: as the private rootView returned by getRoot and getRootView, and as the
 * public bottomViewLayout field, and both hold the same object.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsChatroomPersonalRoomZoneBottomBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind fills both from the root view itself rather than from
     * a child lookup.
     */
    @NonNull
    public final ConstraintLayout bottomViewLayout;

    /**
     * Typed TextView, so the cast in bind throws ClassCastException if the layout's view with this
     * id is of another type.
     */
    @NonNull
    public final TextView ivChat;

    @NonNull
    public final TextView ivGiftUser;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final HorizontalScrollView personalBottomScrollView;

    @NonNull
    private final ConstraintLayout rootView;

    private EntsChatroomPersonalRoomZoneBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomViewLayout, @NonNull TextView ivChat, @NonNull TextView ivGiftUser, @NonNull ImageView ivMic, @NonNull HorizontalScrollView personalBottomScrollView) {
        this.rootView = rootView;
        this.bottomViewLayout = bottomViewLayout;
        this.ivChat = ivChat;
        this.ivGiftUser = ivGiftUser;
        this.ivMic = ivMic;
        this.personalBottomScrollView = personalBottomScrollView;
    }

    @NonNull
    public static EntsChatroomPersonalRoomZoneBottomBinding bind(@NonNull View view) {
        AppMethodBeat.i(13843);
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child is checked.
        ConstraintLayout bottomViewLayout = (ConstraintLayout) view;
        // The checks run in the order ivChat, ivGiftUser, ivMic, personalBottomScrollView, and
        // findViewById searches the root and all its descendants. The first null result leaves its
        // id here for the message. For example, a missing ivMic reports R.id.ivMic even if the
        // scroll view is also absent, because that later lookup never runs.
        int id = R.id.ivChat;
        TextView ivChat = (TextView) view.findViewById(id);
        if (ivChat != null) {
            id = R.id.ivGiftUser;
            TextView ivGiftUser = (TextView) view.findViewById(id);
            if (ivGiftUser != null) {
                id = R.id.ivMic;
                ImageView ivMic = (ImageView) view.findViewById(id);
                if (ivMic != null) {
                    id = R.id.personalBottomScrollView;
                    HorizontalScrollView personalBottomScrollView = (HorizontalScrollView) view.findViewById(id);
                    if (personalBottomScrollView != null) {
                        // bottomViewLayout is passed twice, filling both rootView and the public
                        // bottomViewLayout field.
                        EntsChatroomPersonalRoomZoneBottomBinding entsChatroomPersonalRoomZoneBottomBinding = new EntsChatroomPersonalRoomZoneBottomBinding(bottomViewLayout, bottomViewLayout, ivChat, ivGiftUser, ivMic, personalBottomScrollView);
                        AppMethodBeat.o(13843);
                        return entsChatroomPersonalRoomZoneBottomBinding;
                    }
                }
            }
        }
        // getResourceName turns the failed numeric id into its resource name for the exception
        // message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(13843);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomPersonalRoomZoneBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13835);
        // Delegates with no parent and no attach, so the root's layout params are not resolved
        // against any container.
        EntsChatroomPersonalRoomZoneBottomBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13835);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13844);
        ConstraintLayout rootView = getRootView();
        AppMethodBeat.o(13844);
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomPersonalRoomZoneBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(13837);
        // Inflates with the parent but does not attach, so the parent only supplies layout params.
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_personal_room_zone_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsChatroomPersonalRoomZoneBottomBinding bind = bind(inflate);
        AppMethodBeat.o(13837);
        return bind;
    }
}
