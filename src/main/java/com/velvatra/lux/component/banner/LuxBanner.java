/*
 * Keeps the urls in data, which the ViewPager's adapter reads directly, and one dot view per url
 * in the indicator row. setData refills both, and onPageSelected recolours the dots. Auto play is
 * a self-reposting runnable: startAutoPlay sets playing and posts turnPage, which moves one page
 * and reposts itself every autoScrollInterval ms until the lifecycle owner's ON_DESTROY clears
 * playing and removes it. The chainable setters at the end just call the plain ones and return
 * this.
 */
package com.velvatra.lux.component.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elralix.ui.widget.yppmageview.YppImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lux banner: pages of images (one url each) with dot indicators, turned automatically while its
 * lifecycle owner lives and auto play is on. Gravity 10/11/12 puts the dots left/centre/right.
 */
public class LuxBanner extends FrameLayout {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * The adapter reads this list on every call, so change it only through setData, which also
     * notifies the adapter and rebuilds the dots.
     */
    private final List<String> data = new ArrayList<>();
    private OnBannerClickListener onBannerClickListener;
    /**
     * autoPlay is the caller's switch, while playing is set by startAutoPlay until the owner is
     * destroyed; pages turn only while both are true.
     */
    private boolean autoPlay = true;
    private int autoScrollInterval = 3000;
    /**
     * Applied when a page view is created, so a change reaches only pages instantiated afterwards.
     */
    private int bannerRadius;
    private boolean playing;
    /** Whether turning on from the last page goes back to the first. */
    private boolean loop = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Returning here posts nothing, so the chain ends. It restarts only through
            // setAutoPlay(true) while playing, because startAutoPlay ignores calls once playing is
            // set.
            if (!playing || !autoPlay || data.size() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // With 3 pages and page 2 showing, next is 3. Without loop the chain stops on the last
            // page; with loop, 3 % 3 gives 0 and the pager scrolls back to the first page.
            if (next >= data.size() && !loop) {
                return;
            }
            viewPager.setCurrentItem(next % data.size(), true);
            postDelayed(this, autoScrollInterval);
        }
    };

    public LuxBanner(Context context) {
        this(context, null);
    }

    public LuxBanner(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                YppImageView image = new YppImageView(container.getContext());
                image.setScaleType(YppImageView.ScaleType.CENTER_CROP);
                image.cornerRadius(bannerRadius);
                // The captured position stays correct because every notifyDataSetChanged rebuilds
                // all pages (see getItemPosition).
                image.setOnClickListener(v -> {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onBannerClick(position);
                    }
                });
                container.addView(image);
                image.load(data.get(position));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager drop and re-create every page on
                // notifyDataSetChanged, so new urls replace the old images instead of cached views
                // being kept.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        viewPager.getAdapter().notifyDataSetChanged();
        indicator.removeAllViews();
        // 6 dp in px, e.g. 18 px at density 3, with half that as the margin on each side, so dots
        // sit one dot-width apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
        // Colours the dot of whatever page the pager now shows; if no dot has that index, every
        // dot stays dim.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so each call registers one more listener alongside the one
        // that drives the dots.
        viewPager.addOnPageChangeListener(listener);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first keeps repeated calls from running two chains at once; nothing is posted
        // unless startAutoPlay has set playing.
        removeCallbacks(turnPage);
        if (autoPlay && playing) {
            postDelayed(turnPage, autoScrollInterval);
        }
    }

    /** The time between pages, in ms. */
    public void setAutoScrollInterval(int interval) {
        autoScrollInterval = interval;
    }

    /**
     * Margins are in px. The cast holds because the constructor added indicator to this
     * FrameLayout with FrameLayout.LayoutParams.
     */
    public void setIndicatorMarginLeft(int margin) {
        ((LayoutParams) indicator.getLayoutParams()).leftMargin = margin;
        indicator.requestLayout();
    }

    public void setIndicatorMarginRight(int margin) {
        ((LayoutParams) indicator.getLayoutParams()).rightMargin = margin;
        indicator.requestLayout();
    }

    public void setIndicatorMarginBottom(int margin) {
        ((LayoutParams) indicator.getLayoutParams()).bottomMargin = margin;
        indicator.requestLayout();
    }

    /** 10 left, 11 centre, 12 right. */
    public void setIndicatorGravity(int gravity) {
        // Any value other than 10 or 12 centres the dots. START and END follow the layout
        // direction, so they swap sides in right-to-left layouts.
        int horizontal = gravity == 10 ? Gravity.START : gravity == 12 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
    }

    public void setIndicatorHidden(boolean hidden) {
        indicator.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setBannerRadius(int radius) {
        bannerRadius = radius;
    }

    /** Turns pages until the owner is destroyed. */
    public void startAutoPlay(LifecycleOwner owner) {
        // A second call is ignored, even with another owner, so only the first owner's destruction
        // stops the pages.
        if (playing) {
            return;
        }
        playing = true;
        postDelayed(turnPage, autoScrollInterval);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                playing = false;
                removeCallbacks(turnPage);
            }
        });
    }

    /** Shows the images (setData), for chaining. */
    public LuxBanner setImages(List<String> images) {
        setData(images);
        return this;
    }

    public LuxBanner setLoop(boolean loop) {
        // Each tick reads this, so a change takes effect at the next page turn; it does not
        // restart a chain that already stopped on the last page.
        this.loop = loop;
        return this;
    }

    /** The time between pages, in ms (setAutoScrollInterval). */
    public LuxBanner setDelayTime(int delay) {
        setAutoScrollInterval(delay);
        return this;
    }

    /** Starts turning pages until the owner is destroyed (startAutoPlay). */
    public LuxBanner start(LifecycleOwner owner) {
        startAutoPlay(owner);
        return this;
    }
}
