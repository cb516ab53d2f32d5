/*
 * Binds the ents_input_emoji_layout tree, a FrameLayout holding a divider View, a MagicIndicator
 * and a ViewPager. inflate turns the layout resource into views and passes the root to bind. bind
 * checks divider, tabEmojiBag and vpEmojiBag in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class EntsInputEmojiLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed only as View, so any view class carrying this id in the layout binds here.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MagicIndicator tabEmojiBag;

    @NonNull
    public final ViewPager vpEmojiBag;

    private EntsInputEmojiLayoutBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull MagicIndicator tabEmojiBag, @NonNull ViewPager vpEmojiBag) {
        this.rootView = rootView;
        this.divider = divider;
        this.tabEmojiBag = tabEmojiBag;
        this.vpEmojiBag = vpEmojiBag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attach false, so the root starts without a parent.
     */
    @NonNull
    public static EntsInputEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14085);
        EntsInputEmojiLayoutBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14085);
        return inflate;
    }

    @NonNull
    public static EntsInputEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14086);
        // attachToRoot is fixed at false. Adding to parent is done by hand and only when
        // attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.ents_input_emoji_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsInputEmojiLayoutBinding inflate = bind(root);
        AppMethodBeat.o(14086);
        return inflate;
    }

    @NonNull
    public static EntsInputEmojiLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14088);
        // id moves to each view before its lookup. For example, if tabEmojiBag is missing, id is
        // already R.id.tabEmojiBag, and that is the name reported below.
        int id = R.id.divider;
        View divider = rootView.findViewById(id);
        if (divider != null) {
            id = R.id.tabEmojiBag;
            MagicIndicator tabEmojiBag = rootView.findViewById(id);
            if (tabEmojiBag != null) {
                id = R.id.vpEmojiBag;
                ViewPager vpEmojiBag = rootView.findViewById(id);
                if (vpEmojiBag != null) {
                    // The FrameLayout cast runs only after all three views are found. A root of
                    // another type throws ClassCastException here rather than the missing-view
                    // error.
                    EntsInputEmojiLayoutBinding result = new EntsInputEmojiLayoutBinding((FrameLayout) rootView, divider, tabEmojiBag, vpEmojiBag);
                    AppMethodBeat.o(14088);
                    return result;

                }
            }
        }
        // This is the common failure exit. The o call uses the same number as the i call on entry.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14088);
        throw nullPointerException;
    }
}
