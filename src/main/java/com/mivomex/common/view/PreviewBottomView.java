/*
 * A bottom bar for a paged preview: it inflates its layout, forwards comment, share and like
 * clicks to a PreviewClickListener, shows a page counter and a time with a progress bar, and
 * reports page switches to the tracker. As a PageChangeListener it updates the counter while pages
 * scroll and logs each switch with the current blogId; totalCount, set through setTotalCount, is
 * the denominator both for the counter and for setPlayProgress.
 */
package com.mivomex.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mivomex.common.view.expandabletextview.ExpandableTextView;

import pager.PageChangeListener;
import app.tracker.Tracker;
import app.util.DateUtils;
import app.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

/**
 * 底部操作布局
 *
 */
public class PreviewBottomView extends LinearLayout implements View.OnClickListener, PageChangeListener {

    public TextView tvTime, tvCount;
    public PreviewClickListener previewListener;
    public long totalCount;
    public ProgressBar progressBar;
    public String blogId;
    public View moreView;

    public PreviewBottomView(Context context) {
        this(context, null);
    }

    public PreviewBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(147299);
        initViews(context);
        AppMethodBeat.o(147299);
    }


    /**
     * Comment, share and like views route their clicks to onClick; the counter, time, progress bar
     * and more views are kept in fields for later updates.
     */
    public final void initViews(Context context) {
        AppMethodBeat.i(147300);
        LayoutInflater.from(context).inflate(LayoutIds.previewBottomView, this, true);

        ExpandableTextView tvDesc = findViewById(ViewIds.tvDesc);
        DrawableCenterTextView tvComment = findViewById(ViewIds.tvComment);
        DrawableCenterTextView tvShare = findViewById(ViewIds.tvShare);
        LikeView likeView = findViewById(ViewIds.likeView);
        tvComment.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        likeView.setOnClickListener(this);
        tvCount = findViewById(ViewIds.tvCount);
        tvTime = findViewById(ViewIds.tvTime);
        progressBar = findViewById(ViewIds.progressBar);
        moreView = findViewById(ViewIds.moreView);
        AppMethodBeat.o(147300);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(147311);
        int viewId = v.getId();
        // Dispatches by view id; previewListener is called without a null check, so
        // setIPerviewInterface must run before any of these views is clicked.
        if (viewId == ViewIds.tvComment) {
            previewListener.onCommentClick(v);
        } else if (viewId == ViewIds.tvShare) {
            previewListener.onShareClick(v);
        } else if (viewId == ViewIds.likeView) {
            previewListener.onLikeClick(v);
        }
        AppMethodBeat.o(147311);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(147312);
        // position + 1 makes the counter one-based.
        setTvCount(position + 1);
        AppMethodBeat.o(147312);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSwitched(int position, int direction) {
        AppMethodBeat.i(147313);
        Map<String, String> params = new HashMap<>();
        // blogId is put in as it is, so an unset id is tracked as null.
        params.put("blog_id", blogId);
        params.put("direction", direction + "");
        Tracker.trackElementClick("224050", params);
        AppMethodBeat.o(147313);
    }

    //评论分享点赞
    public interface PreviewClickListener {
        void onShareClick(View view);

        void onLikeClick(View view);

        void onCommentClick(View view);
    }

    public void setIPerviewInterface(PreviewClickListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setTvCount(int count) {
        AppMethodBeat.i(147305);
        tvCount.setVisibility(View.VISIBLE);
        String con = ResourceUtils.getString2(StringIds.previewCount, count, totalCount);
        SpannableString spannableString = new SpannableString(con);
        // Only the first character stays full size and the rest is drawn at 60%; the span starts
        // at index 1 whatever the number of digits in count.
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCount.setText(spannableString);
        AppMethodBeat.o(147305);
    }

    public void setPlayProgress(long duration) {
        AppMethodBeat.i(147308);
        tvTime.setVisibility(VISIBLE);
        // With no total, duration is multiplied by 1000 before formatting; otherwise the time
        // left, totalCount - duration, is scaled the same way.
        if (totalCount == 0) {
            tvTime.setText(DateUtils.formatDuration(duration * 1000));
        } else {
            tvTime.setText(DateUtils.formatDuration(((totalCount) - duration) * 1000));
        }

        // The bar stays hidden until a nonzero total is known, which also avoids dividing by zero.
        // Progress is a percentage; e.g. total 40 and duration 10 give 2.5 per unit and progress
        // 25.
        if (totalCount != 0) {
            progressBar.setVisibility(VISIBLE);
            float p = 100.0f / totalCount;
            progressBar.setProgress((int) ((int) duration * p));
        }
        AppMethodBeat.o(147308);
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

}
