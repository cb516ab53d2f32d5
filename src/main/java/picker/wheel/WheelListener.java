/*
 * Declares a single callback that receives an int position.
 */
package picker.wheel;

public interface WheelListener {
    void onPositionChanged(int position);
}
