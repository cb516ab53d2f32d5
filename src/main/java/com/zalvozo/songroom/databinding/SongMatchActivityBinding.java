/*
 * Gives callers typed, non-null references to the views of the song_match_activity layout, so they
 * need no findViewById calls of their own. Both inflate overloads inflate that layout and pass the
 * new tree to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks
 * up twenty required ids one after another and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find. All fields are
 * final and set once by the private constructor, so a binding never changes after bind returns it.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SingerHeadView;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The private constructor leaves bind as the only way to create an instance.
 */
public final class SongMatchActivityBinding implements ViewBinding {
    /**
     * Backs getRoot. bind passes the same cast root view for this field and for the public
     * rootView field, so the two always refer to one object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView dotView;

    @NonNull
    public final FrameLayout emptyFl;

    @NonNull
    public final SingerHeadView leftMatchedSinger;

    @NonNull
    public final TextView leftName;

    @NonNull
    public final SingerHeadView leftSinger;

    @NonNull
    public final TextView matchSubTitleTv;

    @NonNull
    public final TextView matchTitleTv;

    @NonNull
    public final TextView matchedSinger;

    @NonNull
    public final YppImageView matchedSongImage;

    @NonNull
    public final TextView matchedSongName;

    @NonNull
    public final LinearLayout matchingCover;

    @NonNull
    public final LinearLayout matchingSingerView;

    @NonNull
    public final LinearLayout matchingSuccessView;

    @NonNull
    public final LinearLayout matchingView;

    @NonNull
    public final SingerHeadView rightMatchedSinger;

    @NonNull
    public final TextView rightName;

    @NonNull
    public final SingerHeadView rightSinger;

    /**
     * Public twin of root, holding the same ConstraintLayout; it is reached directly rather than
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView songNameTv;

    @NonNull
    public final TextView subTitleTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Parameters follow field order, and bind passes its locals by position. Many parameters share
     * a type such as TextView or SingerHeadView, so a reordering on either side still compiles but
     * wires a field to the wrong view. A change to the field list therefore has to be mirrored in
     * this signature and in the call in bind.
     */
    private SongMatchActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView dotView,
            @NonNull FrameLayout emptyFl, @NonNull SingerHeadView leftMatchedSinger,
            @NonNull TextView leftName, @NonNull SingerHeadView leftSinger,
            @NonNull TextView matchSubTitleTv, @NonNull TextView matchTitleTv,
            @NonNull TextView matchedSinger, @NonNull YppImageView matchedSongImage,
            @NonNull TextView matchedSongName, @NonNull LinearLayout matchingCover,
            @NonNull LinearLayout matchingSingerView, @NonNull LinearLayout matchingSuccessView,
            @NonNull LinearLayout matchingView, @NonNull SingerHeadView rightMatchedSinger,
            @NonNull TextView rightName, @NonNull SingerHeadView rightSinger,
            @NonNull ConstraintLayout rootView, @NonNull TextView songNameTv,
            @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
        this.root = root;
        this.dotView = dotView;
        this.emptyFl = emptyFl;
        this.leftMatchedSinger = leftMatchedSinger;
        this.leftName = leftName;
        this.leftSinger = leftSinger;
        this.matchSubTitleTv = matchSubTitleTv;
        this.matchTitleTv = matchTitleTv;
        this.matchedSinger = matchedSinger;
        this.matchedSongImage = matchedSongImage;
        this.matchedSongName = matchedSongName;
        this.matchingCover = matchingCover;
        this.matchingSingerView = matchingSingerView;
        this.matchingSuccessView = matchingSuccessView;
        this.matchingView = matchingView;
        this.rightMatchedSinger = rightMatchedSinger;
        this.rightName = rightName;
        this.rightSinger = rightSinger;
        this.rootView = rootView;
        this.songNameTv = songNameTv;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The AppMethodBeat.i and AppMethodBeat.o calls carry the same number. Every method in
        // this class except the constructor opens and closes with its own such pair, closing
        // before each return or throw.
        AppMethodBeat.i(19271);
        ConstraintLayout constraintLayout = root;
        AppMethodBeat.o(19271);
        return constraintLayout;
    }

    @NonNull
    public static SongMatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent until the caller adds it somewhere.
        AppMethodBeat.i(19263);
        SongMatchActivityBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(19263);
        return inflate;
    }

    @NonNull
    public static SongMatchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19265);
        // The parent goes to the inflater only so it can create LayoutParams for the root.
        // attachToRoot stays false so inflate returns the layout root itself rather than the
        // parent, and the layout root is the view bind must receive.
        View root = inflater.inflate(R.layout.song_match_activity, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing, the exception is
        // thrown while the root is already attached to the parent.
        SongMatchActivityBinding bind = bind(root);
        AppMethodBeat.o(19265);
        return bind;
    }

    @NonNull
    public static SongMatchActivityBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19270);
        // i is reassigned to the id of each view just before its lookup, so whenever a lookup
        // returns null, i still holds that view's id for the error message below.
        int i = R.id.dotView;
        TextView textView = rootView.findViewById(i);
        // Each nested if continues only when the view just looked up was found. A null result
        // skips every remaining lookup and falls through all closing braces to the throw. Lookups
        // run in ASCII order of the field names, with the root cast in the slot where rootView
        // sorts, so a newly added view belongs at its sorted position. For example, with dotView,
        // emptyFl and leftMatchedSinger present but leftName absent, control leaves here with i
        // equal to R.id.leftName.
        if (textView != null) {
            i = R.id.emptyFl;
            FrameLayout frameLayout = rootView.findViewById(i);
            if (frameLayout != null) {
                i = R.id.leftMatchedSinger;
                // findViewById is generic, so the result is cast to the declared type on
                // assignment. A view that exists under this id but has another class throws
                // ClassCastException here rather than the missing-view error, and the same holds
                // for every lookup in this method.
                SingerHeadView singerHeadView = rootView.findViewById(i);
                if (singerHeadView != null) {
                    i = R.id.leftName;
                    TextView textView2 = rootView.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.leftSinger;
                        SingerHeadView singerHeadView2 = rootView.findViewById(i);
                        if (singerHeadView2 != null) {
                            i = R.id.matchSubTitleTv;
                            TextView textView3 = rootView.findViewById(i);
                            if (textView3 != null) {
                                i = R.id.matchTitleTv;
                                TextView textView4 = rootView.findViewById(i);
                                if (textView4 != null) {
                                    i = R.id.matchedSinger;
                                    TextView textView5 = rootView.findViewById(i);
                                    if (textView5 != null) {
                                        i = R.id.matchedSongImage;
                                        YppImageView yppImageView = rootView.findViewById(i);
                                        if (yppImageView != null) {
                                            i = R.id.matchedSongName;
                                            TextView textView6 = rootView.findViewById(i);
                                            if (textView6 != null) {
                                                i = R.id.matchingCover;
                                                LinearLayout linearLayout = rootView.findViewById(i);
                                                if (linearLayout != null) {
                                                    i = R.id.matchingSingerView;
                                                    LinearLayout linearLayout2 = rootView.findViewById(i);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.matchingSuccessView;
                                                        LinearLayout linearLayout3 = rootView.findViewById(i);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.matchingView;
                                                            LinearLayout linearLayout4 = rootView.findViewById(i);
                                                            if (linearLayout4 != null) {
                                                                i = R.id.rightMatchedSinger;
                                                                SingerHeadView singerHeadView3 = rootView.findViewById(i);
                                                                if (singerHeadView3 != null) {
                                                                    i = R.id.rightName;
                                                                    TextView textView7 = rootView.findViewById(i);
                                                                    if (textView7 != null) {
                                                                        i = R.id.rightSinger;
                                                                        SingerHeadView singerHeadView4 = rootView.findViewById(i);
                                                                        if (singerHeadView4 != null) {
                                                                            // The root itself is cast here, after rightSinger is
                                                                            // found and before songNameTv is looked up. A root
                                                                            // that is not a ConstraintLayout throws
                                                                            // ClassCastException at this point, so that
                                                                            // requirement is checked only once the earlier ids
                                                                            // are present.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                            i = R.id.songNameTv;
                                                                            TextView textView8 = rootView.findViewById(i);
                                                                            if (textView8 != null) {
                                                                                i = R.id.subTitleTv;
                                                                                TextView textView9 = rootView.findViewById(i);
                                                                                if (textView9 != null) {
                                                                                    i = R.id.titleTv;
                                                                                    TextView textView10 = rootView.findViewById(i);
                                                                                    if (textView10 != null) {
                                                                                        // The cast rootView and constraintLayout are the
                                                                                        // same object, so the root and rootView fields get
                                                                                        // one view. The other twenty arguments are the found
                                                                                        // views in lookup order, which matches the
                                                                                        // constructor's parameter order.
                                                                                        SongMatchActivityBinding songMatchActivityBinding = new SongMatchActivityBinding(
                                                                                                (ConstraintLayout) rootView,
                                                                                                textView,
                                                                                                frameLayout,
                                                                                                singerHeadView,
                                                                                                textView2,
                                                                                                singerHeadView2,
                                                                                                textView3,
                                                                                                textView4,
                                                                                                textView5,
                                                                                                yppImageView,
                                                                                                textView6,
                                                                                                linearLayout,
                                                                                                linearLayout2,
                                                                                                linearLayout3,
                                                                                                linearLayout4,
                                                                                                singerHeadView3,
                                                                                                textView7,
                                                                                                singerHeadView4,
                                                                                                constraintLayout,
                                                                                                textView8,
                                                                                                textView9,
                                                                                                textView10);
                                                                                        // The success path closes the AppMethodBeat pair
                                                                                        // opened at the start of bind before returning the
                                                                                        // finished binding.
                                                                                        AppMethodBeat.o(19270);
                                                                                        return songMatchActivityBinding;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id left
        // in i into its package:type/entry name, so the message identifies the missing view in the
        // layout.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // The pair is closed before throwing, so the failure path ends the same way as the success
        // path.
        AppMethodBeat.o(19270);
        throw nullPointerException;
    }
}
