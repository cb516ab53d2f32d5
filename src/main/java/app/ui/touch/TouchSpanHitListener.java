/*
 * Single-method callback that receives a boolean touch-span-hit flag.
 */
package app.ui.touch;

public interface TouchSpanHitListener {
    void setTouchSpanHit(boolean touchSpanHit);
}
