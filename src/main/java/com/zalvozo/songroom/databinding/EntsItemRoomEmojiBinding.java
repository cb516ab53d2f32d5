/*
 * Wraps the ents_item_room_emoji layout, a RelativeLayout root holding an emoji image, a mask
 * image over it and a name label. inflate creates the tree and optionally adds it to parent, then
 * bind finds ivEmoji, ivEmojiMask and txvEmojiName by ID. The root itself also serves as layoutBg,
 * so only three lookups can fail.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsItemRoomEmojiBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as layoutBg.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivEmojiMask;

    /**
     * Not found by ID: bind passes the root view here, so layoutBg and getRoot() are the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutBg;

    @NonNull
    public final TextView txvEmojiName;

    /**
     * Only bind builds instances, after checking the three looked-up views.
     */
    private EntsItemRoomEmojiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmoji,
            @NonNull ImageView ivEmojiMask, @NonNull RelativeLayout layoutBg,
            @NonNull TextView txvEmojiName) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.ivEmojiMask = ivEmojiMask;
        this.layoutBg = layoutBg;
        this.txvEmojiName = txvEmojiName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        AppMethodBeat.i(14172);
        RelativeLayout relativeLayout = this.rootView;
        AppMethodBeat.o(14172);
        return relativeLayout;
    }

    @NonNull
    public static EntsItemRoomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14166);
        // No parent and no attaching: the caller gets a detached tree.
        EntsItemRoomEmojiBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14166);
        return inflate;
    }

    @NonNull
    public static EntsItemRoomEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14169);
        // Attaching is never left to the inflater; addView below does it, which needs parent to be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ents_item_room_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsItemRoomEmojiBinding bind = bind(root);
        AppMethodBeat.o(14169);
        return bind;
    }

    @NonNull
    public static EntsItemRoomEmojiBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14171);
        // Lookups run in order ivEmoji, ivEmojiMask, txvEmojiName, and id tracks the current one,
        // so the thrown message names the first that is missing.
        int id = R.id.ivEmoji;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.ivEmojiMask;
            ImageView imageView2 = (ImageView) rootView.findViewById(id);
            if (imageView2 != null) {
                // The root is cast for layoutBg without a lookup; a root that is not a
                // RelativeLayout fails here with a ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                id = R.id.txvEmojiName;
                TextView textView = (TextView) rootView.findViewById(id);
                if (textView != null) {
                    EntsItemRoomEmojiBinding entsItemRoomEmojiBinding = new EntsItemRoomEmojiBinding((RelativeLayout) rootView, imageView, imageView2, relativeLayout, textView);
                    AppMethodBeat.o(14171);
                    return entsItemRoomEmojiBinding;
                }
            }
        }
        // id holds the ID of the failed lookup; getResourceName gives its name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(14171);
        throw nullPointerException;
    }
}
