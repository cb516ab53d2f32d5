/*
 * Mirrors the module's view ids as constants in a nested id class, each set to the matching R.id
 * value, so code can refer to the ids through R2.
 */
package com.bx.imagepicker;

/**
 * The media picker module's view ids as ButterKnife annotations name them; each is the packaged id.
 */
public final class R2 {
    /**
     * Each field copies its R.id counterpart, so a new view id must get its own line here before
     * it can be referenced through R2.
     */
    public static final class id {
        public static final int viewPager = R.id.viewPager;
        public static final int check_view = R.id.check_view;
        public static final int rv_selectList = R.id.rv_selectList;
        public static final int tv_nextStep = R.id.tv_nextStep;
        public static final int top_toolbar = R.id.top_toolbar;
        public static final int bottom_toolbar = R.id.bottom_toolbar;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_crop = R.id.iv_crop;
        public static final int tv_crop = R.id.tv_crop;
        public static final int video_view = R.id.video_view;
        public static final int tv_time = R.id.tv_time;
        public static final int thumbnails = R.id.thumbnails;
        public static final int range_seek_bar = R.id.range_seek_bar;
        public static final int titleBarView = R.id.titleBarView;
    }
}
