/*
 * Binds a header layout whose LinearLayout root holds a rank LinearLayout, a rank-list TextView,
 * another LinearLayout, and a nested layout wrapped in its own
 * EntsChatroomHeaderFeaturesLayoutBinding. bind checks the IDs in a fixed order and hands the
 * nested view to that binding's bind as soon as it is found. It throws a NullPointerException
 * naming the first ID it cannot resolve. The inflate overloads create the view from
 * R.layout.ents_chatroom_block_header and then go through bind. The root LinearLayout is stored
 * twice, as rootView and as llSingRoot.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsChatroomBlockHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout clRank;

    @NonNull
    public final EntsChatroomHeaderFeaturesLayoutBinding llChatRoomBtn;

    @NonNull
    public final LinearLayout llHeaderRoot;

    @NonNull
    public final LinearLayout llSingRoot;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRankList;

    private EntsChatroomBlockHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRank, @NonNull EntsChatroomHeaderFeaturesLayoutBinding llChatRoomBtn, @NonNull LinearLayout llHeaderRoot, @NonNull LinearLayout llSingRoot, @NonNull TextView tvRankList) {
        this.rootView = rootView;
        this.clRank = clRank;
        this.llChatRoomBtn = llChatRoomBtn;
        this.llHeaderRoot = llHeaderRoot;
        this.llSingRoot = llSingRoot;
        this.tvRankList = tvRankList;
    }

    @NonNull
    public static EntsChatroomBlockHeaderBinding bind(@NonNull View view) {
        // Declared at the top and assigned only after the llChatRoomBtn view has been found.
        EntsChatroomHeaderFeaturesLayoutBinding bind;
        AppMethodBeat.i(13758);
        int i = R.id.clRank;
        LinearLayout rankLayout = (LinearLayout) view.findViewById(i);
        if (rankLayout != null) {
            i = R.id.llChatRoomBtn;
            View findViewById = view.findViewById(i);
            if (findViewById != null) {
                // The nested binding is built before llHeaderRoot and tvRankList are checked, so
                // this call runs even when one of those later lookups fails.
                bind = EntsChatroomHeaderFeaturesLayoutBinding.bind(findViewById);
                i = R.id.llHeaderRoot;
                LinearLayout headerRootLayout = (LinearLayout) view.findViewById(i);
                if (headerRootLayout != null) {
                    // The cast runs only after three lookups have succeeded. A root of another
                    // type then throws ClassCastException instead of the missing-view error.
                    LinearLayout rootLayout = (LinearLayout) view;
                    i = R.id.tvRankList;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        // rootLayout is passed twice, filling both rootView and llSingRoot.
                        EntsChatroomBlockHeaderBinding entsChatroomBlockHeaderBinding = new EntsChatroomBlockHeaderBinding(rootLayout, rankLayout, bind, headerRootLayout, rootLayout, textView);
                        AppMethodBeat.o(13758);
                        return entsChatroomBlockHeaderBinding;
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(13758);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomBlockHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13755);
        EntsChatroomBlockHeaderBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13755);
        return inflate;
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13760);
        LinearLayout rootLayout = getRootLayout();
        AppMethodBeat.o(13760);
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomBlockHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(13757);
        // attachToRoot is false, so a non-null parent only supplies layout params. The root is
        // added to viewGroup by hand when z is true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_block_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EntsChatroomBlockHeaderBinding bind = bind(inflate);
        AppMethodBeat.o(13757);
        return bind;
    }
}
