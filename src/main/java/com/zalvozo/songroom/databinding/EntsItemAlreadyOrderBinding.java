/*
 * Binds the views of the ents_item_already_order layout to typed fields so callers can reach them
 * without their own lookups. inflate builds the view tree and hands its root to bind. bind finds
 * eleven child views by ID, checks each in turn, and passes them with the root to the private
 * constructor. A missing view ends in a NullPointerException naming the absent ID, so a caller
 * never gets a partly filled holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsItemAlreadyOrderBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts whatever view it is given to
     * ConstraintLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLeft;

    @NonNull
    public final TextView divider;

    @NonNull
    public final ImageView ivMusic;

    @NonNull
    public final YppImageView ivRight;

    @NonNull
    public final YppImageView ivSinging;

    @NonNull
    public final RelativeLayout rlRight;

    /**
     * Not looked up by ID. bind stores the root view itself here, so root and getRoot() are one
     * object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvSinger;

    @NonNull
    public final YppImageView userAvatar;

    @NonNull
    public final TextView userName;

    /**
     * Only bind calls this constructor, and only after every view argument passed its null check,
     * so each public field is set once and is never null.
     */
    private EntsItemAlreadyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLeft,
            @NonNull TextView divider, @NonNull ImageView ivMusic, @NonNull YppImageView ivRight,
            @NonNull YppImageView ivSinging, @NonNull RelativeLayout rlRight, @NonNull ConstraintLayout root,
            @NonNull TextView tvMusicName, @NonNull TextView tvNumber, @NonNull TextView tvSinger,
            @NonNull YppImageView userAvatar, @NonNull TextView userName) {
        this.rootView = rootView;
        this.clLeft = clLeft;
        this.divider = divider;
        this.ivMusic = ivMusic;
        this.ivRight = ivRight;
        this.ivSinging = ivSinging;
        this.rlRight = rlRight;
        this.root = root;
        this.tvMusicName = tvMusicName;
        this.tvNumber = tvNumber;
        this.tvSinger = tvSinger;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Every method here opens with AppMethodBeat.i and closes with AppMethodBeat.o using the
        // same number. The o call is placed before each return or throw so the pair is closed on
        // every exit.
        AppMethodBeat.i(14122);
        ConstraintLayout constraintLayout = this.rootView;
        AppMethodBeat.o(14122);
        return constraintLayout;
    }

    @NonNull
    public static EntsItemAlreadyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14108);
        // With no parent, the inflater has no container to build layout parameters for the root,
        // and the new tree is attached nowhere.
        EntsItemAlreadyOrderBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14108);
        return inflate;
    }

    @NonNull
    public static EntsItemAlreadyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14112);
        // The inflater is always told not to attach, while parent still lets it create fitting
        // layout params. Attaching is done by hand below, so passing attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.ents_item_already_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same way whether or not the root was just added to parent.
        EntsItemAlreadyOrderBinding bind = bind(root);
        AppMethodBeat.o(14112);
        return bind;
    }

    @NonNull
    public static EntsItemAlreadyOrderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14119);
        // Each lookup first stores its ID in id, so when a check fails, id still holds the ID that
        // was not found. For example, if clLeft through tvMusicName exist but tvNumber is missing,
        // the nesting stops there and the message below names tvNumber.
        int id = R.id.clLeft;
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.divider;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView != null) {
                id = R.id.ivMusic;
                ImageView imageView = (ImageView) rootView.findViewById(id);
                if (imageView != null) {
                    id = R.id.ivRight;
                    YppImageView yppImageView = (YppImageView) rootView.findViewById(id);
                    if (yppImageView != null) {
                        id = R.id.ivSinging;
                        YppImageView yppImageView2 = (YppImageView) rootView.findViewById(id);
                        if (yppImageView2 != null) {
                            id = R.id.rlRight;
                            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
                            if (relativeLayout != null) {
                                // The root is cast again for the root field; this cast does no
                                // lookup and cannot change id.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                id = R.id.tvMusicName;
                                TextView textView2 = (TextView) rootView.findViewById(id);
                                if (textView2 != null) {
                                    id = R.id.tvNumber;
                                    TextView textView3 = (TextView) rootView.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.tvSinger;
                                        TextView textView4 = (TextView) rootView.findViewById(id);
                                        if (textView4 != null) {
                                            id = R.id.userAvatar;
                                            YppImageView yppImageView3 = (YppImageView) rootView.findViewById(id);
                                            if (yppImageView3 != null) {
                                                id = R.id.userName;
                                                TextView textView5 = (TextView) rootView.findViewById(id);
                                                if (textView5 != null) {
                                                    EntsItemAlreadyOrderBinding entsItemAlreadyOrderBinding = new EntsItemAlreadyOrderBinding((ConstraintLayout) rootView, constraintLayout, textView, imageView, yppImageView, yppImageView2, relativeLayout, constraintLayout2, textView2, textView3, textView4, yppImageView3, textView5);
                                                    AppMethodBeat.o(14119);
                                                    return entsItemAlreadyOrderBinding;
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
        // Reached only when a lookup returned null. getResourceName turns the int held in id into
        // its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(14119);
        throw nullPointerException;
    }
}
