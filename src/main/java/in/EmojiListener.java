/*
 * Callback receiving a tapped emoji's text, or "/DEL" for delete.
 */
package in;

public interface EmojiListener {
    void onEmojiSelected(String text);
}
