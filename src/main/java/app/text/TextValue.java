/*
 * Holds a text string and an enabled flag; the one-argument constructor leaves enabled false.
 */
package app.text;

public class TextValue {
    public String text;
    public boolean enabled;

    public TextValue(String text) {
        this.text = text;
    }

    public TextValue(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }


}
