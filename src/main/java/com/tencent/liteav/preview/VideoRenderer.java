/*
 * Runs each decoded video frame through a chain of texture passes for editor preview and export.
 * The chain is an optional mirror and rotation pass, a pre-process callback, the beauty group with
 * bitmap overlays collected for that frame, sticker and effect passes in an order that depends on
 * time, and a final matrix pass; it may then read bitmaps back into a frame listener. drawFrame is
 * the entry point. It keeps the last frame and input texture so setDisplayMode can redraw without
 * new input. init must run before drawFrame, and createFilters before the filter passes can do
 * anything. Frame width and height are swapped in place on the frame object, and savedRotation is
 * shared between correctRotation and setDisplayMode.
 */
package com.tencent.liteav.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.liteav.beauty.BeautyFilterGroup;
import com.tencent.liteav.config.DeviceOrientation;
import com.tencent.liteav.config.EditorConfig;
import com.tencent.liteav.config.EditorSettings;
import com.tencent.liteav.config.FrameBuffer;
import com.tencent.liteav.data.ColorParams;
import com.tencent.liteav.data.FrameSize;
import com.tencent.liteav.data.ImageOverlayParams;
import com.tencent.liteav.data.PictureParams;
import com.tencent.liteav.data.VideoFrame2;
import com.tencent.liteav.data.WatermarkParams;
import com.tencent.liteav.editer.EditListener;
import com.tencent.liteav.editer.FrameListener;
import com.tencent.liteav.overlay.model.OverlayRect;
import com.tencent.liteav.overlay.model.TimedOverlay;
import com.tencent.liteav.overlay.model.TimedSticker;
import com.tencent.liteav.util.BitmapScaler;
import com.tencent.liteav.util.ImageProcessor;
import com.tencent.liteav.util.TimestampUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoRenderer {
    // 上下文
    private Context context;
    // 美颜滤镜
    private BeautyFilterGroup beautyGroup;
    // 显示模式
    private int displayMode;
    // 水印信息
    private ArrayList<BeautyFilterGroup.OverlayItem> overlays;
    //最后一帧
    private VideoFrame2 lastFrame;
    // 最后一帧来源纹理ID
    private int lastRenderMode;
    /**
     * Used only to read bitmaps back in the deliver methods, and created only if FrameBuffer held
     * entries when createFilters ran; otherwise frames are still drawn but no bitmaps are
     * produced.
     */
    private ImageFilter imageFilter;
    // 普通矩阵变化滤镜
    private FilterPipeline filterPipeline;
    // 纹理映射滤镜
    private FilterPipeline mirrorFilter;
    // 动态贴纸滤镜
    private StickerRenderer stickerRenderer;
    // 效果滤镜
    private EffectTimelineFilter customFilter;
    /**
     * The four managers below are the shared instances fetched in init; each is updated every
     * frame and supplies overlays.
     */
    private SubtitleManager subtitleManager;
    private PictureManager pictureManager;
    private ImageStore imageStore;
    private CaptionManager captionManager;
    private FrameListener frameListener;
    private EditListener editListener;
    private DeviceOrientation orientation;
    /**
     * Set by correctRotation when rotationMode is 2, then used once and reset to 0 by
     * setDisplayMode mode 2; a value of 0 means nothing is saved.
     */
    private int savedRotation;
    /**
     * Read by applyImageFilter for the final pass, and passed to the managers before they load, so
     * it must be set before the first non-bypass frame.
     */
    private FrameSize outputSize;
    private boolean bypass = false;
    private VideoFrame2 lastSourceFrame;

    /**
     * Guards only frameListener; the deliver methods copy the listener under the lock and call it
     * outside, so a slow callback never holds the lock.
     */
    private Object lock = new Object();

    public VideoRenderer(Context context) {
        this.context = context;
    }

    /**
     * beautyGroup is created here, and drawFrame returns at once until it exists.
     */
    public void init() {
        this.orientation = DeviceOrientation.get();
        this.beautyGroup = new BeautyFilterGroup(context, true);
        this.stickerRenderer = new StickerRenderer(context);
        this.customFilter = new EffectTimelineFilter(context);
        this.subtitleManager = SubtitleManager.get();
        this.pictureManager = PictureManager.get();
        this.imageStore = ImageStore.get();
        this.captionManager = CaptionManager.get();
    }

    /**
     * The main pass takes the flag false and the mirror pass true, because the mirror pass
     * receives the raw input texture; the readback filter exists only when buffered frame requests
     * are pending at this point.
     */
    public void createFilters() {
        boolean isExternalOES = false;
        if (!FrameBuffer.get().isEmpty()) {
            this.imageFilter = new ImageFilter(isExternalOES);
            this.imageFilter.init();
        }
        this.filterPipeline = new FilterPipeline(isExternalOES);
        this.filterPipeline.init();

        this.mirrorFilter = new FilterPipeline(true);
        this.mirrorFilter.init();
    }

    /**
     * Nulling the fields makes applyImageFilter and applyMirrorFilter pass the texture through
     * unchanged until createFilters runs again.
     */
    public void releaseFilters() {
        if (imageFilter != null) {
            imageFilter.release();
            imageFilter = null;
        }
        if (filterPipeline != null) {
            filterPipeline.release();
            filterPipeline = null;
        }
        if (mirrorFilter != null) {
            mirrorFilter.release();
            mirrorFilter = null;
        }
    }

    /**
     * Nulling beautyGroup makes later drawFrame calls no-ops, and clearing lastFrame stops
     * setDisplayMode from redrawing.
     */
    public void release() {
        if (stickerRenderer != null) {
            stickerRenderer.release();
        }
        if (customFilter != null) {
            customFilter.release();
        }
        if (beautyGroup != null) {
            beautyGroup.release();
            beautyGroup = null;
        }
        if (overlays != null) {
            overlays.clear();
        }
        lastFrame = null;
    }

    public void setOutputSize(FrameSize size) {
        this.outputSize = size;
    }

    public void setFrameListener(FrameListener frameListener) {
        synchronized (lock){
            this.frameListener = frameListener;
        }
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Redraws the last frame under the new mode; when no frame has been drawn, drawFrame returns
     * at once.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        if (mode == 1) {
            if (lastFrame != null) {
                // correctRotation swaps width and height again on the frame that was already
                // corrected, so each redraw toggles its dimensions.
                correctRotation(lastFrame);
            }
            drawFrame(this.lastRenderMode, lastFrame);
        } else if (mode == 2) {

            if (lastFrame != null) {
                correctRotation(lastFrame);
            }

            int currRotation = DeviceOrientation.get().getRotation();
            int defaultRotation = DeviceOrientation.get().getDefaultRotation();
            int deltaRotation = 0;
            // A saved rotation is used only once, e.g. saved 90 and current 180 give a delta of
            // 90, so width and height are swapped; with none saved, the default rotation is the
            // base instead.
            if (savedRotation != 0) {
                deltaRotation = Math.abs(currRotation - savedRotation);
                savedRotation = 0;
            } else {
                deltaRotation = Math.abs(currRotation - defaultRotation);
            }
            if (lastFrame != null && (deltaRotation == 90 || deltaRotation == 270)) {
                swapDimensions(lastFrame);
            }

            drawFrame(this.lastRenderMode, lastFrame);
            // Stores the current rotation after drawing, so the next comparison starts from it.
            DeviceOrientation.get().setRotation(currRotation);
        }

    }

    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    /**
     * Each call takes one entry from FrameBuffer and turns it into a bitmap for the listener; it
     * returns early when there is no listener or no pending entry.
     */
    private void deliverFrame(final int renderMode, VideoFrame2 videoFrame) {
        FrameListener listener = null;
        synchronized (lock) {
            listener = frameListener;
            if (listener == null) return;
        }
        FrameBuffer buffer = FrameBuffer.get();
        if (buffer.isEmpty()) return;

        if (videoFrame.isEndOfStream()) {
            // At end of stream, every remaining entry is filled with the last drawn frame and
            // stamped with that frame's timestamp, not with the value from advance; the loop
            // relies on advance consuming an entry to end.
            while (!buffer.isEmpty()) {
                int index = buffer.getIndex();
                long timestamp = buffer.advance();
                if (listener != null) {
                    if (lastFrame != null) {
                        timestamp = lastFrame.getTimestamp();
                        FrameSize size = buffer.getSize();
                        if (imageFilter != null) {
                            imageFilter.setInputSize(lastFrame.getWidth(), lastFrame.getHeight());
                            imageFilter.setOutputSize(size.width, size.height);
                            int texture = imageFilter.process(renderMode);
                            Bitmap bitmap = ImageProcessor.readBitmap(texture, size.width, size.height);
                            listener.onFrame(index, timestamp, bitmap);
                        }
                    }
                }
            }
        } else {
            boolean ready = true;
            // In realtime mode every frame may be delivered. Otherwise, while the buffer is not
            // ready, frames before its threshold are dropped: with threshold 5000, a frame at 4000
            // is skipped and one at 6000 is delivered.
            if (!EditorConfig.get().realtime) {
                ready = buffer.isReady();
            }
            long presentationTime = videoFrame.getTimestamp();
            if (!ready && presentationTime < buffer.getThreshold()) {
                return;
            }
            // The index must be read before advance moves on to the next entry.
            int index = buffer.getIndex();
            long timestamp = buffer.advance();
            FrameSize size = buffer.getSize();
            if (imageFilter != null) {
                imageFilter.setInputSize(videoFrame.getWidth(), videoFrame.getHeight());
                imageFilter.setOutputSize(size.width, size.height);
                // renderMode is the texture from the end of drawFrame's chain; it is read back at
                // the size of the buffer entry, not at the frame size.
                int texture = imageFilter.process(renderMode);
                Bitmap bitmap = ImageProcessor.readBitmap(texture, size.width, size.height);
                if (listener != null) {
                    listener.onFrame(index, timestamp, bitmap);
                }
            }
        }
    }

    // 直通模式下输出帧，不做时间阈值检查
    private void deliverBypassFrame(final int renderMode, VideoFrame2 videoFrame) {
        FrameListener listener = null;
        synchronized (lock) {
            listener = frameListener;
            if (listener == null) return;
        }
        FrameBuffer buffer = FrameBuffer.get();
        if (buffer.isEmpty()) return;

        if (videoFrame.isEndOfStream()) {
            while (!buffer.isEmpty()) {
                int index = buffer.getIndex();
                long timestamp = buffer.advance();
                if (listener != null) {
                    if (lastFrame != null) {
                        timestamp = lastFrame.getTimestamp();
                        FrameSize size = buffer.getSize();
                        if (imageFilter != null) {
                            imageFilter.setInputSize(lastFrame.getWidth(), lastFrame.getHeight());
                            imageFilter.setOutputSize(size.width, size.height);
                            int texture = imageFilter.process(renderMode);
                            Bitmap bitmap = ImageProcessor.readBitmap(texture, size.width, size.height);
                            listener.onFrame(index, timestamp, bitmap);
                        }
                    }
                }
            }
        } else {
            int index = buffer.getIndex();
            long timestamp = buffer.advance();
            FrameSize size = buffer.getSize();
            if (imageFilter != null) {
                imageFilter.setInputSize(videoFrame.getWidth(), videoFrame.getHeight());
                imageFilter.setOutputSize(size.width, size.height);
                int texture = imageFilter.process(renderMode);
                Bitmap bitmap = ImageProcessor.readBitmap(texture, size.width, size.height);
                if (listener != null) {
                    listener.onFrame(index, timestamp, bitmap);
                }
            }
        }
    }

    /**
     * renderMode is handled as the input texture ID: it feeds applyMirrorFilter or
     * beautyGroup.process, and each later step returns the texture that the next step takes.
     */
    public void drawFrame(final int renderMode, VideoFrame2 videoFrame) {
        if (beautyGroup == null) return;
        if (videoFrame == null) return;

        // Bypass skips beauty, overlays and effects: the mirror output goes straight to readback.
        // lastRenderMode keeps the original input so a redraw starts from the source texture.
        if (bypass) {
            int nextMode = applyMirrorFilter(renderMode, videoFrame);
            VideoFrame2 deltaFrame = correctRotation(videoFrame);
            deliverBypassFrame(nextMode, deltaFrame);
            lastFrame = deltaFrame;
            lastRenderMode = renderMode;
            return;
        }

        // A fresh list each frame; the helpers below append to it, and the order of appends is the
        // order passed to beautyGroup.
        overlays = new ArrayList<BeautyFilterGroup.OverlayItem>();
        int nextTexture = renderMode;

        // Mirror runs before correctRotation because it must see the unswapped size; later passes
        // see the swapped width and height.
        if (EditorSettings.get().getMode() == 1) {
            nextTexture = applyMirrorFilter(renderMode, videoFrame);
            videoFrame = correctRotation(videoFrame);
        }

        // Managers are updated before the callback and the overlay collection, so this frame's
        // state is in place.
        this.imageStore.update(videoFrame);
        this.pictureManager.update(videoFrame);
        this.subtitleManager.update(videoFrame);
        if (editListener != null) {
            nextTexture = editListener.onPreProcess(nextTexture,videoFrame);
        }

        applyBeautyParams();
        applyPictureOverlay();
        applyTextureOverlay();

        // Display mode 1 hides sticker, subtitle and image overlays, but captions are still drawn.
        if (displayMode != 1) {
            addStickerOverlays(videoFrame);
            addSubtitleOverlays(videoFrame);
            addImageOverlays(videoFrame);
        }

        addCaptionOverlays(videoFrame);

        beautyGroup.setOverlays(overlays);
        beautyGroup.setFrameMatrix(videoFrame.getTransform());

        int next = beautyGroup.process(nextTexture, videoFrame.getWidth(), videoFrame.getHeight(), 0, 0, 0);

        // While the sticker renderer reports state 3, the effect pass runs before the sticker
        // pass; in every other state the sticker is drawn first and the effect covers it.
        if (stickerRenderer != null) {
            int state = stickerRenderer.getState(videoFrame.getTimestamp());
            if (state == 3) {
                next = applyCustomFilter(next, videoFrame);
                next = applyStickerFilter(next, videoFrame);
            } else {
                next = applyStickerFilter(next, videoFrame);
                next = applyCustomFilter(next, videoFrame);
            }
        } else {
            next = applyCustomFilter(next, videoFrame);
        }

        // Final pass scales the result to outputSize before the callback and readback.
        next = applyImageFilter(next, videoFrame);
        if (editListener != null) {
            editListener.onProcessed(next,videoFrame);
        }

        // Delivered before lastFrame is updated, so an end-of-stream drain fills entries with the
        // previous frame, not the end marker.
        deliverFrame(next, videoFrame);

        lastFrame = videoFrame;
        lastSourceFrame = videoFrame;
        lastRenderMode = renderMode;
    }

    /**
     * When the params are missing or invalid, beautyGroup keeps its previous smoothing and
     * whitening values.
     */
    private void applyBeautyParams() {
        ColorParams colorParams = orientation.getColorParams();
        if (colorParams != null) {
            if (colorParams.isValid()) {
                beautyGroup.setSmoothing(colorParams.smoothing);
                beautyGroup.setWhitening(colorParams.whitening);
            }
        }
    }

    /**
     * Added first, so it is drawn before every timed overlay in this frame's list.
     */
    private void applyPictureOverlay() {
        PictureParams overlay = orientation.getPictureParams();
        if (overlay != null) {
            Bitmap bitmap = overlay.getBitmap();
            OverlayRect rect = overlay.getRect();
            overlays.add(createOverlayItem(bitmap, rect));
        }
    }

    /**
     * The watermark goes to beautyGroup directly, not into the overlays list; the arguments are in
     * the order scale, bitmap, x, mask, y.
     */
    private void applyTextureOverlay() {
        WatermarkParams watermark = orientation.getWatermarkParams();
        if (watermark != null) {
            beautyGroup.setWatermark(watermark.getScale(), watermark.getBitmap(), watermark.getX(), watermark.getMask(), watermark.getY());
        }
    }

    /**
     * An empty list triggers a lazy load sized to outputSize, which is then read again. Items show
     * while the frame timestamp divided by 1000 lies in the inclusive range [startTime, endTime],
     * e.g. 2500000 gives 2500.
     */
    private void addStickerOverlays(VideoFrame2 videoFrame) {
        List<TimedOverlay> stickers = subtitleManager.getOverlays();
        if (stickers == null || stickers.size() == 0) {
            subtitleManager.setSize(outputSize);
            subtitleManager.load(videoFrame);
            stickers = subtitleManager.getOverlays();
        }

        for (TimedOverlay sticker : stickers) {
            long timestamp = videoFrame.getTimestamp() / 1000;
            if (timestamp < sticker.startTime || timestamp > sticker.endTime) continue;
            overlays.add(createOverlayItem(sticker.bitmap, sticker.rect));
        }
    }

    /**
     * Same lazy load and inclusive time check as the sticker list, using pictureManager.
     */
    private void addSubtitleOverlays(VideoFrame2 videoFrame) {
        List<TimedSticker> pictures = pictureManager.getStickers();
        if (pictures == null || pictures.size() == 0) {
            pictureManager.setSize(outputSize);
            pictureManager.load(videoFrame);
            pictures = pictureManager.getStickers();
        }
        for (TimedSticker picture : pictures) {
            long timestamp = videoFrame.getTimestamp() / 1000;
            if (timestamp < picture.startTime || timestamp > picture.endTime) continue;
            overlays.add(createOverlayItem(picture.bitmap, picture.rect));
        }
    }

    /**
     * Each active image is decoded from its file on every frame; images whose decode fails are
     * skipped, and a scale of 0 uses the decoded bitmap unscaled.
     */
    private void addImageOverlays(VideoFrame2 videoFrame) {
        List<ImageOverlayParams> images = imageStore.getImages();
        if (images == null || images.size() == 0) {
            imageStore.setSize(outputSize);
            imageStore.load(videoFrame);
            images = imageStore.getImages();
        }
        for (ImageOverlayParams image : images) {
            long timestamp = videoFrame.getTimestamp() / 1000;
            if (timestamp < image.startTime || timestamp > image.endTime)
                continue;

            Bitmap bitmap = BitmapFactory.decodeFile(image.path);
            if(bitmap == null) continue;
            if (image.scale != 0) {
                Bitmap scaled = BitmapScaler.scale(image.scale, bitmap);
                overlays.add(createOverlayItem(scaled, image.rect));
            } else {
                overlays.add(createOverlayItem(bitmap, image.rect));
            }
        }
    }

    private void addCaptionOverlays(VideoFrame2 videoFrame) {
        if (!captionManager.isEnabled()) return;
        List<TimedOverlay> captions = captionManager.getCaptions();
        if (captions == null || captions.size() == 0) return;
        // The loop stops at the first caption starting at or after the timestamp, so the list must
        // be sorted by startTime. The start is exclusive and the end inclusive: at 1000, a caption
        // spanning 500–1000 is shown, and one starting at 1000 ends the loop.
        long timestamp = TimestampUtils.getMillis(videoFrame);
        for (TimedOverlay caption : captions) {
            if (timestamp <= caption.startTime)
                break;
            if (timestamp <= caption.startTime || timestamp > caption.endTime)
                continue;
            overlays.add(createOverlayItem(caption.bitmap, caption.rect));
        }
    }

    /**
     * Copies position and scale from rect, which must not be null.
     */
    private BeautyFilterGroup.OverlayItem createOverlayItem(Bitmap bitmap, OverlayRect rect) {
        BeautyFilterGroup.OverlayItem overlay = new BeautyFilterGroup.OverlayItem();
        overlay.bitmap = bitmap;
        overlay.x = rect.x;
        overlay.y = rect.y;
        overlay.scale = rect.scale;
        return overlay;
    }

    /**
     * Swaps width and height in place when the net rotation is a quarter turn, and returns the
     * same object. A flipped frame at 270 gives 90, so it swaps; a non-flipped frame also
     * subtracts the device rotation, e.g. 270 and 180 give -90, whose absolute value 90 also
     * swaps.
     */
    private VideoFrame2 correctRotation(VideoFrame2 videoFrame) {
        if (videoFrame.isFlipped()) {
            int rotation = 360 - videoFrame.getRotation();
            if (rotation == 90 || rotation == 270) {
                swapDimensions(videoFrame);
            }
        } else {
            int currRotation = DeviceOrientation.get().getRotation();
            int rotation = 360 - videoFrame.getRotation() - currRotation;
            int rotationDelta = Math.abs(rotation);
            if (rotationDelta == 90 || rotationDelta == 270) {
                swapDimensions(videoFrame);
            }
            // In rotation mode 2 the device rotation is recorded for the next setDisplayMode(2).
            if(EditorConfig.get().rotationMode.get() == 2) {
                savedRotation = currRotation;
            }
        }
        return videoFrame;
    }

    private VideoFrame2 swapDimensions(VideoFrame2 videoFrame) {
        int height = videoFrame.getHeight();
        int width = videoFrame.getWidth();
        videoFrame.setHeight(width);
        videoFrame.setWidth(height);
        return videoFrame;
    }

    /**
     * Without an effect filter the texture passes through unchanged.
     */
    private int applyCustomFilter(int nextTexture, VideoFrame2 videoFrame) {
        if (customFilter == null)
            return nextTexture;
        nextTexture = customFilter.renderFrame(videoFrame, nextTexture);
        return nextTexture;
    }

    /**
     * prepare must come before render for the same frame.
     */
    private int applyStickerFilter(int nextTexture, VideoFrame2 videoFrame) {
        if (stickerRenderer != null) {
            stickerRenderer.prepare(videoFrame);
            nextTexture = stickerRenderer.render(videoFrame, nextTexture);
        }
        return nextTexture;
    }

    /**
     * Zero width or height passes the texture through; the transform is taken again from
     * EditorConfig on every frame.
     */
    private int applyImageFilter(int nextTexture, VideoFrame2 videoFrame) {
        if (filterPipeline == null) return nextTexture;
        if (videoFrame.getWidth() == 0 || videoFrame.getHeight() == 0)
            return nextTexture;

        filterPipeline.setTransform(EditorConfig.get().transform);
        int current = nextTexture;
        filterPipeline.setInputSize(videoFrame.getWidth(), videoFrame.getHeight());
        filterPipeline.setOutputSize(outputSize.width,outputSize.height);
        current = filterPipeline.process(current);

        return current;
    }

    private int applyMirrorFilter(int nextTexture, VideoFrame2 videoFrame) {
        if (mirrorFilter == null) return nextTexture;
        if (videoFrame.getWidth() == 0 || videoFrame.getHeight() == 0)
            return nextTexture;

        // The EditorConfig transform replaces whatever setTransform last gave this filter.
        mirrorFilter.setTransform(EditorConfig.get().transform);
        int current = nextTexture;

        int currRotation = DeviceOrientation.get().getRotation();
        // Same rotation formula as correctRotation, but applied to the unswapped size: a 1920x1080
        // frame at 90 with device 0 gives 270, so the output is 1080x1920.
        int rotation = 360 - videoFrame.getRotation() - currRotation;
        mirrorFilter.setRotation(rotation);

        mirrorFilter.setInputSize(videoFrame.getWidth(), videoFrame.getHeight());
        if (Math.abs(rotation) == 90 || Math.abs(rotation) == 270)
            mirrorFilter.setOutputSize(videoFrame.getHeight(), videoFrame.getWidth());
        else
            mirrorFilter.setOutputSize(videoFrame.getWidth(), videoFrame.getHeight());
        current = mirrorFilter.process(current);
        return current;
    }

    /**
     * Forwards the transform to the beauty group and the mirror filter if they exist; both may be
     * null before init or after the release methods.
     */
    public void setTransform(float[] transform) {
        if (beautyGroup != null) {
            beautyGroup.setTransform(transform);
        }
        if (mirrorFilter != null) {
            mirrorFilter.setTransform(transform);
        }
    }

}
