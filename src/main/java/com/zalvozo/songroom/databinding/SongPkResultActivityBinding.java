/*
 * Gives typed, non-null references to the views of the song_pk_result_activity layout, whose root
 * must be a ScrollView. Both inflate overloads inflate the layout and pass the resulting tree to
 * bind, which can also be called directly on a tree inflated elsewhere. bind resolves twenty-eight
 * required ids in turn and builds the binding only when all are present. The first missing id ends
 * the lookup with a NullPointerException naming it. The private constructor sets every field once,
 * so callers get a fixed set of view references.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SingerHeadView;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.lux.widget.toolbar.LuxToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * 歌曲PK 结果界面
 *
 */
public final class SongPkResultActivityBinding implements ViewBinding {
    /**
     * Backs getRoot. bind passes the same ScrollView for this field and for the public rootView
     * field, so both refer to one object.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Every public view field is filled in bind from the R.id of the same name and is never null,
     * since bind throws rather than store a missing view.
     */
    @NonNull
    public final TextView continueTv;

    @NonNull
    public final YppImageView crown;

    @NonNull
    public final RelativeLayout failRl;

    @NonNull
    public final RelativeLayout failShareRl;

    @NonNull
    public final TextView failSubTv;

    @NonNull
    public final TextView failTv;

    @NonNull
    public final SingerHeadView leftMatchedSinger;

    @NonNull
    public final TextView leftScore;

    /**
     * Typed as RecyclerView, so callers reach it without a cast. This binding only finds it and
     * sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView loserRv;

    @NonNull
    public final TextView loserTipTv;

    @NonNull
    public final LinearLayout pkNameLl;

    @NonNull
    public final YppImageView rewardImage;

    @NonNull
    public final TextView rewardNumTv;

    @NonNull
    public final YppImageView ribbonImage;

    @NonNull
    public final SingerHeadView rightMatchedSinger;

    @NonNull
    public final TextView rightScore;

    /**
     * Same ScrollView as root, exposed as a public field; it comes from the scrollView local that
     * bind casts once.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final YppImageView shareImage;

    @NonNull
    public final TextView shareTv;

    @NonNull
    public final SingerHeadView singerSelf;

    @NonNull
    public final YppImageView successHeadband;

    @NonNull
    public final RelativeLayout successRl;

    @NonNull
    public final SingerHeadView successSinger;

    @NonNull
    public final TextView successSubTv;

    @NonNull
    public final TextView successTipTv;

    @NonNull
    public final TextView successTv;

    /**
     * Looked up like the others and cast to LuxToolbar on assignment, so the layout must declare
     * that class under this id.
     */
    @NonNull
    public final LuxToolbar toolBar;

    @NonNull
    public final RelativeLayout vsRl;

    @NonNull
    public final TextView waitingFinishTipTv;

    /**
     * Parameters follow field order, and bind passes its locals by position. There are twelve
     * TextView, five YppImageView, four SingerHeadView and four RelativeLayout parameters, so a
     * swap compiles but wires a field to the wrong view. The field list, this signature and the
     * call in bind must therefore change together.
     */
    private SongPkResultActivityBinding(@NonNull ScrollView root, @NonNull TextView continueTv,
            @NonNull YppImageView crown, @NonNull RelativeLayout failRl,
            @NonNull RelativeLayout failShareRl, @NonNull TextView failSubTv,
            @NonNull TextView failTv, @NonNull SingerHeadView leftMatchedSinger,
            @NonNull TextView leftScore, @NonNull RecyclerView loserRv,
            @NonNull TextView loserTipTv, @NonNull LinearLayout pkNameLl,
            @NonNull YppImageView rewardImage, @NonNull TextView rewardNumTv,
            @NonNull YppImageView ribbonImage, @NonNull SingerHeadView rightMatchedSinger,
            @NonNull TextView rightScore, @NonNull ScrollView rootView,
            @NonNull YppImageView shareImage, @NonNull TextView shareTv,
            @NonNull SingerHeadView singerSelf, @NonNull YppImageView successHeadband,
            @NonNull RelativeLayout successRl, @NonNull SingerHeadView successSinger,
            @NonNull TextView successSubTv, @NonNull TextView successTipTv,
            @NonNull TextView successTv, @NonNull LuxToolbar toolBar,
            @NonNull RelativeLayout vsRl, @NonNull TextView waitingFinishTipTv) {
        this.root = root;
        this.continueTv = continueTv;
        this.crown = crown;
        this.failRl = failRl;
        this.failShareRl = failShareRl;
        this.failSubTv = failSubTv;
        this.failTv = failTv;
        this.leftMatchedSinger = leftMatchedSinger;
        this.leftScore = leftScore;
        this.loserRv = loserRv;
        this.loserTipTv = loserTipTv;
        this.pkNameLl = pkNameLl;
        this.rewardImage = rewardImage;
        this.rewardNumTv = rewardNumTv;
        this.ribbonImage = ribbonImage;
        this.rightMatchedSinger = rightMatchedSinger;
        this.rightScore = rightScore;
        this.rootView = rootView;
        this.shareImage = shareImage;
        this.shareTv = shareTv;
        this.singerSelf = singerSelf;
        this.successHeadband = successHeadband;
        this.successRl = successRl;
        this.successSinger = successSinger;
        this.successSubTv = successSubTv;
        this.successTipTv = successTipTv;
        this.successTv = successTv;
        this.toolBar = toolBar;
        this.vsRl = vsRl;
        this.waitingFinishTipTv = waitingFinishTipTv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Each method here except the constructor opens with AppMethodBeat.i and closes with
        // AppMethodBeat.o, using one number per method and closing before every return or throw.
        // This one simply returns the root field.
        AppMethodBeat.i(19307);
        ScrollView scrollView = root;
        AppMethodBeat.o(19307);
        return scrollView;
    }

    @NonNull
    public static SongPkResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent until the caller adds it to a hierarchy.
        AppMethodBeat.i(19295);
        SongPkResultActivityBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(19295);
        return inflate;
    }

    @NonNull
    public static SongPkResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19298);
        // Passing the parent lets the inflater build LayoutParams for the ScrollView root from it.
        // attachToRoot false makes inflate return that root rather than the parent, and the root
        // is the view bind needs.
        View root = inflater.inflate(R.layout.song_pk_result_activity, parent, false);
        // With attachToParent true the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a layout with a missing view is already
        // attached to the parent when the exception is thrown.
        SongPkResultActivityBinding bind = bind(root);
        AppMethodBeat.o(19298);
        return bind;
    }

    @NonNull
    public static SongPkResultActivityBinding bind(@NonNull View rootView) {
        // Accepts any already inflated tree whose root is a ScrollView and inflates nothing
        // itself. Calling it twice on one tree gives two bindings that refer to the same views.
        AppMethodBeat.i(19305);
        // i takes each view's id just before that view's lookup, so after a failed lookup it still
        // holds the id the error message reports.
        int i = R.id.continueTv;
        TextView textView = rootView.findViewById(i);
        // The nested ifs continue only while each lookup succeeds. The first null skips all
        // remaining lookups and drops through every closing brace to the throw at the end. Ids are
        // tried in ASCII order of the field names, with the root cast where rootView sorts. For
        // example, if continueTv through leftScore are found but loserRv is not, control leaves
        // with i equal to R.id.loserRv, and loserTipTv onward are never looked up.
        if (textView != null) {
            i = R.id.crown;
            // findViewById is generic, so the assignment casts the result to YppImageView. A view
            // with this id but another class throws ClassCastException here instead of the
            // missing-view error, and the same holds for every lookup in this method.
            YppImageView yppImageView = rootView.findViewById(i);
            if (yppImageView != null) {
                i = R.id.failRl;
                RelativeLayout relativeLayout = rootView.findViewById(i);
                if (relativeLayout != null) {
                    i = R.id.failShareRl;
                    RelativeLayout relativeLayout2 = rootView.findViewById(i);
                    if (relativeLayout2 != null) {
                        i = R.id.failSubTv;
                        TextView textView2 = rootView.findViewById(i);
                        if (textView2 != null) {
                            i = R.id.failTv;
                            TextView textView3 = rootView.findViewById(i);
                            if (textView3 != null) {
                                i = R.id.leftMatchedSinger;
                                SingerHeadView singerHeadView = rootView.findViewById(i);
                                if (singerHeadView != null) {
                                    i = R.id.leftScore;
                                    TextView textView4 = rootView.findViewById(i);
                                    if (textView4 != null) {
                                        i = R.id.loserRv;
                                        // loserRv must be a RecyclerView or a subclass. Like every
                                        // lookup, it only has to exist somewhere in the root's
                                        // subtree, not as a direct child.
                                        RecyclerView recyclerView = rootView.findViewById(i);
                                        if (recyclerView != null) {
                                            i = R.id.loserTipTv;
                                            TextView textView5 = rootView.findViewById(i);
                                            if (textView5 != null) {
                                                i = R.id.pkNameLl;
                                                LinearLayout linearLayout = rootView.findViewById(i);
                                                if (linearLayout != null) {
                                                    i = R.id.rewardImage;
                                                    YppImageView yppImageView2 = rootView.findViewById(i);
                                                    if (yppImageView2 != null) {
                                                        i = R.id.rewardNumTv;
                                                        TextView textView6 = rootView.findViewById(i);
                                                        if (textView6 != null) {
                                                            i = R.id.ribbonImage;
                                                            YppImageView yppImageView3 = rootView.findViewById(i);
                                                            if (yppImageView3 != null) {
                                                                i = R.id.rightMatchedSinger;
                                                                SingerHeadView singerHeadView2 = rootView.findViewById(i);
                                                                if (singerHeadView2 != null) {
                                                                    i = R.id.rightScore;
                                                                    TextView textView7 = rootView.findViewById(i);
                                                                    if (textView7 != null) {
                                                                        // The root is cast after rightScore is found and
                                                                        // before shareImage is looked up. A root that is not
                                                                        // a ScrollView throws ClassCastException here, but
                                                                        // only once the first sixteen ids have been found.
                                                                        ScrollView scrollView = (ScrollView) rootView;
                                                                        i = R.id.shareImage;
                                                                        YppImageView yppImageView4 = rootView.findViewById(i);
                                                                        if (yppImageView4 != null) {
                                                                            i = R.id.shareTv;
                                                                            TextView textView8 = rootView.findViewById(i);
                                                                            if (textView8 != null) {
                                                                                i = R.id.singerSelf;
                                                                                SingerHeadView singerHeadView3 = rootView.findViewById(i);
                                                                                if (singerHeadView3 != null) {
                                                                                    i = R.id.successHeadband;
                                                                                    YppImageView yppImageView5 = rootView.findViewById(i);
                                                                                    if (yppImageView5 != null) {
                                                                                        i = R.id.successRl;
                                                                                        RelativeLayout relativeLayout3 = rootView.findViewById(i);
                                                                                        if (relativeLayout3 != null) {
                                                                                            i = R.id.successSinger;
                                                                                            SingerHeadView singerHeadView4 = rootView.findViewById(i);
                                                                                            if (singerHeadView4 != null) {
                                                                                                i = R.id.successSubTv;
                                                                                                TextView textView9 = rootView.findViewById(i);
                                                                                                if (textView9 != null) {
                                                                                                    i = R.id.successTipTv;
                                                                                                    TextView textView10 = rootView.findViewById(i);
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.successTv;
                                                                                                        TextView textView11 = rootView.findViewById(i);
                                                                                                        if (textView11 != null) {
                                                                                                            i = R.id.toolBar;
                                                                                                            // The toolbar is checked late in the sequence, so a
                                                                                                            // layout missing both it and an earlier view reports
                                                                                                            // the earlier one.
                                                                                                            LuxToolbar luxToolbar = rootView.findViewById(i);
                                                                                                            if (luxToolbar != null) {
                                                                                                                i = R.id.vsRl;
                                                                                                                RelativeLayout relativeLayout4 = rootView.findViewById(i);
                                                                                                                if (relativeLayout4 != null) {
                                                                                                                    i = R.id.waitingFinishTipTv;
                                                                                                                    TextView textView12 = rootView.findViewById(i);
                                                                                                                    if (textView12 != null) {
                                                                                                                        // scrollView appears twice, first for root and again
                                                                                                                        // for rootView, so both fields get the same object.
                                                                                                                        // The remaining twenty-eight arguments are the found
                                                                                                                        // views in lookup order, which matches the parameter
                                                                                                                        // order.
                                                                                                                        SongPkResultActivityBinding songPkResultActivityBinding = new SongPkResultActivityBinding(
                                                                                                                                scrollView, textView, yppImageView, relativeLayout, relativeLayout2,
                                                                                                                                textView2, textView3, singerHeadView, textView4,
                                                                                                                                recyclerView, textView5, linearLayout, yppImageView2, textView6,
                                                                                                                                yppImageView3, singerHeadView2, textView7, scrollView, yppImageView4,
                                                                                                                                textView8, singerHeadView3, yppImageView5, relativeLayout3, singerHeadView4,
                                                                                                                                textView9, textView10, textView11, luxToolbar, relativeLayout4, textView12);
                                                                                                                        // Closes the AppMethodBeat pair for bind before
                                                                                                                        // returning the completed binding.
                                                                                                                        AppMethodBeat.o(19305);
                                                                                                                        return songPkResultActivityBinding;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id left in i
        // into its package:type/entry name, so the message points at the missing view.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // The pair opened at the start of bind is closed here too, so the failure and success
        // paths end alike.
        AppMethodBeat.o(19305);
        throw nullPointerException;
    }
}
