/*
 * Fields are public and mutable, with their defaults set here. The Builder writes into a single
 * instance, and build returns that very instance, so setters called after build still change the
 * returned config. Several setters write the same field, and whichever is called last wins.
 */
package com.velvatra.android.luxalbum.helper;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.android.luxalbum.helper.dispatcher.PageDispatcher;

import java.util.List;

/**
 * Settings of one call of the picture picker, made through its Builder.
 */
public class LuxAlbumConfig {
    /** Pictures shown as already picked. */
    public List<AlbumItem> data;
    public boolean isShowGif;
    public boolean isCountable;
    /**
     * Stays 0 unless setAspectRatio or setCropRatio is called.
     */
    public float cropRatio;
    public PageDispatcher pageDispatcher;
    public boolean isCrop;
    /**
     * True by default, unlike the other boolean flags.
     */
    public boolean cropImageReview = true;
    public boolean edit;
    public boolean original;
    public boolean isRotate;
    public int themeColor;
    public int sendBtnDrawable;
    public int checkDrawable;
    public int sendBtnHeight;
    public int checkNumColor;
    public int nextStepColor;
    public String nextStepString;
    public boolean isUseCamera;
    public boolean isShowCropBtn;
    public boolean isShowVideo;
    public boolean isSingleSelect;
    public Object interceptor;
    /**
     * Square unless setCircleCrop(true) or setCropBorderType chooses otherwise.
     */
    public SquareRatioCropBorderType squareRatioCropBorderType = SquareRatioCropBorderType.SQUARE;

    public static class Builder {
        private final LuxAlbumConfig config = new LuxAlbumConfig();

        public Builder setNeedGif(boolean needGif) {
            config.isShowGif = needGif;
            return this;
        }

        /** Whether the cropped picture is shown for a look before it is handed back. */
        public Builder setCropImageReview(boolean review) {
            config.cropImageReview = review;
            return this;
        }

        /**
         * Writes the same field as setCropRatio.
         */
        public Builder setAspectRatio(float ratio) {
            config.cropRatio = ratio;
            return this;
        }

        public Builder setCropRatio(float ratio) {
            config.cropRatio = ratio;
            return this;
        }

        public Builder setShowRotate(boolean showRotate) {
            config.isRotate = showRotate;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.isUseCamera = showCamera;
            return this;
        }

        public Builder setEnableCrop(boolean crop) {
            config.isCrop = crop;
            return this;
        }

        /**
         * Writes the same field as setEnableCrop.
         */
        public Builder setNeedCrop(boolean crop) {
            config.isCrop = crop;
            return this;
        }

        public Builder setCircleCrop(boolean circle) {
            // false sets SQUARE, overriding an earlier setCropBorderType.
            config.squareRatioCropBorderType = circle ? SquareRatioCropBorderType.CIRCLE : SquareRatioCropBorderType.SQUARE;
            return this;
        }

        public Builder setCropBorderType(SquareRatioCropBorderType type) {
            config.squareRatioCropBorderType = type;
            return this;
        }

        public Builder setSingleSelect(boolean single) {
            config.isSingleSelect = single;
            return this;
        }

        public Builder setShowVideo(boolean showVideo) {
            config.isShowVideo = showVideo;
            return this;
        }

        public LuxAlbumConfig build() {
            // Returns the builder's own object, not a copy, so one Builder yields one shared
            // config.
            return config;
        }
    }
}
