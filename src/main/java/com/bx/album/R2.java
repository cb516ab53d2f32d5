package com.bx.album;

/**
 * The album module's view ids as ButterKnife annotations name them; each is the packaged id.
 */
public final class R2 {
    public static final class id {
        public static final int container = R.id.container;
        public static final int iv_potrait = R.id.iv_potrait;
        public static final int tv_bucket_name = R.id.tv_bucket_name;
        public static final int tv_bucket_count = R.id.tv_bucket_count;
    }
}
