/*
 * Extends the base queue with requestFusion, which takes and returns an int.
 */
package app.im.queue;

public interface FusionQueue<T> extends BaseQueue<T> {
    int requestFusion(int i);
}
