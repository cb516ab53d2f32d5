/*
 * Callback that a preview page fires when its photo is tapped.
 */
package app.album.preview;

/**
 * 图片预览点击监听接口
 */
public interface PhotoClickListener {
    void onClick();
}
