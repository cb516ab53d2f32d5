/*
 * Callback that a host implements to receive taps on an album photo page.
 */
package app.album.ui2;

public interface OnPhotoClickListener {
    /**
     * 点击事件
     */
    void onClick();
}
