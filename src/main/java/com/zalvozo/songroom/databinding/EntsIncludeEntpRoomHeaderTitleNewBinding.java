/*
 * Holds the views of the ents_include_entp_room_header_title_new layout: a child ConstraintLayout,
 * an ImageView, a RecyclerView, a TextView and a SongroomMarqueeTextView. The inflate overloads
 * produce the root and delegate to bind. bind resolves five ids one after another and builds the
 * holder only when every one is found. The root ConstraintLayout is stored twice, as rootView and
 * as llChatRoomHeader, so changes made through either reach the same view.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SongroomMarqueeTextView;

public final class EntsIncludeEntpRoomHeaderTitleNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id under the root, so it is a different object from rootView and llChatRoomHeader.
     */
    @NonNull
    public final ConstraintLayout clChatroomHeader;

    /**
     * Same object as rootView. It comes from the cast root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout llChatRoomHeader;

    @NonNull
    public final ImageView pRoomIcon;

    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final TextView tvAudioChatRoomId;

    @NonNull
    public final SongroomMarqueeTextView tvAudioChatRoomTitle;

    private EntsIncludeEntpRoomHeaderTitleNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChatroomHeader,
            @NonNull ConstraintLayout llChatRoomHeader,
            @NonNull ImageView pRoomIcon,
            @NonNull RecyclerView rvUsers,
            @NonNull TextView tvAudioChatRoomId,
            @NonNull SongroomMarqueeTextView tvAudioChatRoomTitle) {
        this.rootView = rootView;
        this.clChatroomHeader = clChatroomHeader;
        this.llChatRoomHeader = llChatRoomHeader;
        this.pRoomIcon = pRoomIcon;
        this.rvUsers = rvUsers;
        this.tvAudioChatRoomId = tvAudioChatRoomId;
        this.tvAudioChatRoomTitle = tvAudioChatRoomTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form that creates the tree with no parent and no attach.
     */
    @NonNull
    public static EntsIncludeEntpRoomHeaderTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14072);
        EntsIncludeEntpRoomHeaderTitleNewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14072);
        return inflate;
    }

    @NonNull
    public static EntsIncludeEntpRoomHeaderTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14075);
        // Inflation never attaches. A parent, when given, only shapes the root's layout params,
        // and the addView below does the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ents_include_entp_room_header_title_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsIncludeEntpRoomHeaderTitleNewBinding inflate = bind(root);
        AppMethodBeat.o(14075);
        return inflate;
    }

    @NonNull
    public static EntsIncludeEntpRoomHeaderTitleNewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14077);

        // id is reassigned before each lookup, so after any null it still holds the id just tried.
        // That id is what the exception message names.
        int id = R.id.clChatroomHeader;
        ConstraintLayout clChatroomHeader = rootView.findViewById(id);
        if (clChatroomHeader != null) {

            // This cast runs right after clChatroomHeader is found. A root of another type
            // therefore throws ClassCastException before pRoomIcon, rvUsers and the two text views
            // are checked.
            ConstraintLayout llChatRoomHeader = (ConstraintLayout) rootView;

            id = R.id.pRoomIcon;
            ImageView pRoomIcon = rootView.findViewById(id);
            if (pRoomIcon != null) {

                id = R.id.rvUsers;
                RecyclerView rvUsers = rootView.findViewById(id);
                if (rvUsers != null) {

                    id = R.id.tvAudioChatRoomId;
                    TextView tvAudioChatRoomId = rootView.findViewById(id);
                    if (tvAudioChatRoomId != null) {

                        id = R.id.tvAudioChatRoomTitle;
                        SongroomMarqueeTextView tvAudioChatRoomTitle = rootView.findViewById(id);
                        if (tvAudioChatRoomTitle != null) {
                            // Reached only with all five lookups non-null. The root is cast again
                            // for the rootView argument, so rootView and llChatRoomHeader are one
                            // object.
                            EntsIncludeEntpRoomHeaderTitleNewBinding result = new EntsIncludeEntpRoomHeaderTitleNewBinding((ConstraintLayout) rootView, clChatroomHeader, llChatRoomHeader, pRoomIcon, rvUsers, tvAudioChatRoomId, tvAudioChatRoomTitle);
                            AppMethodBeat.o(14077);
                            return result;
                        }
                    }
                }
            }
        }

        // Reached when any nested check fails. getResourceName turns the saved id into its
        // resource name for the message, and the o call matches the entry number as on the success
        // path.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14077);
        throw nullPointerException;
    }
}
