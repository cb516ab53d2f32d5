/*
 * Binds the chatroom header layout: a LinearLayout root holding two ImageViews found by the ids
 * tvChatRoomClose and tvChatRoomInvite. Callers get a binding from an inflate overload, which
 * inflates R.layout.ents_chatroom_header_features_layout and passes the result to bind, or by
 * calling bind on a view that is already inflated. bind resolves both children once and stores
 * them in final fields, so later access needs no lookup. bind, both inflate overloads and getRoot
 * each pass one number to AppMethodBeat.i on entry and the same number to AppMethodBeat.o before
 * they return or throw.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsChatroomHeaderFeaturesLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tvChatRoomClose;

    @NonNull
    public final ImageView tvChatRoomInvite;

    /**
     * Private, so instances come only from bind, which has already checked that every view passed
     * in is non-null.
     */
    private EntsChatroomHeaderFeaturesLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvChatRoomClose, @NonNull ImageView tvChatRoomInvite) {
        this.rootView = rootView;
        this.tvChatRoomClose = tvChatRoomClose;
        this.tvChatRoomInvite = tvChatRoomInvite;
    }

    @NonNull
    public static EntsChatroomHeaderFeaturesLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(13823);
        // id always holds the id of the lookup being tried, so the exception below names the view
        // that was not found. For example, if the close image exists but the invite image does
        // not, id is R.id.tvChatRoomInvite when control reaches the throw.
        int id = R.id.tvChatRoomClose;
        ImageView tvChatRoomClose = (ImageView) view.findViewById(id);
        if (tvChatRoomClose != null) {
            id = R.id.tvChatRoomInvite;
            ImageView tvChatRoomInvite = (ImageView) view.findViewById(id);
            if (tvChatRoomInvite != null) {
                // The root is cast, not looked up, so a view that is not a LinearLayout fails here
                // with ClassCastException.
                EntsChatroomHeaderFeaturesLayoutBinding entsChatroomHeaderFeaturesLayoutBinding = new EntsChatroomHeaderFeaturesLayoutBinding((LinearLayout) view, tvChatRoomClose, tvChatRoomInvite);
                AppMethodBeat.o(13823);
                return entsChatroomHeaderFeaturesLayoutBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(13823);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomHeaderFeaturesLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13818);
        // A null parent with no attach inflates the layout on its own, so no parent supplies
        // layout params to its root.
        EntsChatroomHeaderFeaturesLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13818);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootView, widened to View as ViewBinding requires.
        AppMethodBeat.i(13824);
        LinearLayout rootView = getRootView();
        AppMethodBeat.o(13824);
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomHeaderFeaturesLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(13820);
        // The parent is passed in so its layout params apply to the root, but attach is false and
        // the add is done separately below. When attachToParent is true, viewGroup must be
        // non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_header_features_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsChatroomHeaderFeaturesLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(13820);
        return bind;
    }
}
