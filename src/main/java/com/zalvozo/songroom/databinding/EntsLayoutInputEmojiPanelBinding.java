/*
 * Binds the ents_layout_input_emoji_panel layout, whose CoordinatorLayout root holds a chat input
 * view, several containers, guard and noble indicators and an emoji ViewStub. bind looks up ten
 * children in a fixed order, from botContainer to vsEmoji, nesting each check inside the last. The
 * first null stops the chain, and id still names that view for the exception. The root is exposed
 * twice, through getRootLayout (private rootView_) and through the public rootView field, which
 * hold the same object. Each method pairs AppMethodBeat.i and AppMethodBeat.o with one number,
 * calling o on both the return and the throw path.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.zedui.widget.ChatInputView;

import androidx.viewbinding.ViewBinding;

public final class EntsLayoutInputEmojiPanelBinding implements ViewBinding {
    /**
     * The trailing underscore keeps it apart from the public rootView field; bind gives both the
     * same root.
     */
    @NonNull
    private final CoordinatorLayout rootView_;

    @NonNull
    public final FrameLayout botContainer;

    @NonNull
    public final ChatInputView chatInput;

    @NonNull
    public final FrameLayout flAtViewContainer;

    @NonNull
    public final LinearLayout flContentRoot;

    @NonNull
    public final ConstraintLayout inputView;

    @NonNull
    public final ImageView ivGuard;

    @NonNull
    public final ImageView ivNobleSpeak;

    /**
     * This is the root itself, the same CoordinatorLayout as rootView_ and getRoot(), not a child
     * found by ID.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView tvNobleCount;

    /**
     * Typed as a plain View and fetched without a cast, so any view class carrying this ID
     * satisfies bind.
     */
    @NonNull
    public final View vGuardMedalPoint;

    /**
     * Holds the stub, not the layout it inflates to; once ViewStub.inflate runs, the stub is
     * removed from the tree and this field points at a detached view.
     */
    @NonNull
    public final ViewStub vsEmoji;

    private EntsLayoutInputEmojiPanelBinding(@NonNull CoordinatorLayout rootView_, @NonNull FrameLayout botContainer, @NonNull ChatInputView chatInput, @NonNull FrameLayout flAtViewContainer, @NonNull LinearLayout flContentRoot, @NonNull ConstraintLayout inputView, @NonNull ImageView ivGuard, @NonNull ImageView ivNobleSpeak, @NonNull CoordinatorLayout rootView, @NonNull TextView tvNobleCount, @NonNull View vGuardMedalPoint, @NonNull ViewStub vsEmoji) {
        this.rootView_ = rootView_;
        this.botContainer = botContainer;
        this.chatInput = chatInput;
        this.flAtViewContainer = flAtViewContainer;
        this.flContentRoot = flContentRoot;
        this.inputView = inputView;
        this.ivGuard = ivGuard;
        this.ivNobleSpeak = ivNobleSpeak;
        this.rootView = rootView;
        this.tvNobleCount = tvNobleCount;
        this.vGuardMedalPoint = vGuardMedalPoint;
        this.vsEmoji = vsEmoji;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(18625);
        CoordinatorLayout root = getRootLayout();
        AppMethodBeat.o(18625);
        return root;
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView_;
    }

    /**
     * With no parent, the root is not attached and gets no layout params from a container.
     */
    @NonNull
    public static EntsLayoutInputEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(18617);
        EntsLayoutInputEmojiPanelBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(18617);
        return inflate;
    }

    /**
     * The parent is used for layout params only; attaching happens through addView, so parent must
     * be non-null when attachToParent is true, and the view stays attached if bind throws.
     */
    @NonNull
    public static EntsLayoutInputEmojiPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(18619);
        View root = inflater.inflate(R.layout.ents_layout_input_emoji_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsLayoutInputEmojiPanelBinding bind = bind(root);
        AppMethodBeat.o(18619);
        return bind;
    }

    @NonNull
    public static EntsLayoutInputEmojiPanelBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(18624);
        // id of the view looked up last, reported when it is missing
        int id = R.id.botContainer;
        FrameLayout botContainer = (FrameLayout) rootView.findViewById(id);
        if (botContainer != null) {
            id = R.id.chatInput;
            ChatInputView chatInput = (ChatInputView) rootView.findViewById(id);
            if (chatInput != null) {
                id = R.id.flAtViewContainer;
                FrameLayout flAtViewContainer = (FrameLayout) rootView.findViewById(id);
                if (flAtViewContainer != null) {
                    id = R.id.flContentRoot;
                    LinearLayout flContentRoot = (LinearLayout) rootView.findViewById(id);
                    if (flContentRoot != null) {
                        id = R.id.inputView;
                        ConstraintLayout inputView = (ConstraintLayout) rootView.findViewById(id);
                        if (inputView != null) {
                            id = R.id.ivGuard;
                            ImageView ivGuard = (ImageView) rootView.findViewById(id);
                            if (ivGuard != null) {
                                id = R.id.ivNobleSpeak;
                                ImageView ivNobleSpeak = (ImageView) rootView.findViewById(id);
                                if (ivNobleSpeak != null) {
                                    // The cast sits between lookups, so a root that is not a
                                    // CoordinatorLayout throws ClassCastException only after the
                                    // first seven children have been found.
                                    CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;
                                    id = R.id.tvNobleCount;
                                    TextView tvNobleCount = (TextView) rootView.findViewById(id);
                                    if (tvNobleCount != null) {
                                        id = R.id.vGuardMedalPoint;
                                        View vGuardMedalPoint = rootView.findViewById(id);
                                        if (vGuardMedalPoint != null) {
                                            id = R.id.vsEmoji;
                                            ViewStub vsEmoji = (ViewStub) rootView.findViewById(id);
                                            if (vsEmoji != null) {
                                                // rootContainer is passed for both rootView_ and
                                                // rootView, which is why the two fields alias each
                                                // other.
                                                EntsLayoutInputEmojiPanelBinding entsLayoutInputEmojiPanelBinding = new EntsLayoutInputEmojiPanelBinding(rootContainer, botContainer, chatInput, flAtViewContainer, flContentRoot, inputView, ivGuard, ivNobleSpeak, rootContainer, tvNobleCount, vGuardMedalPoint, vsEmoji);
                                                AppMethodBeat.o(18624);
                                                return entsLayoutInputEmojiPanelBinding;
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
        // For example, if every view through ivNobleSpeak exists but tvNobleCount is missing, id
        // was just set to R.id.tvNobleCount and the message names that entry.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(18624);
        throw nullPointerException;
    }
}
