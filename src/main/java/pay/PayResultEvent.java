package pay;

/**
 * The outcome of a payment done in another app (posted on the event bus when the app is called
 * back): result 1 paid, 0 not; message is that app's text.
 */
public class PayResultEvent {
    public int result;
    public String message;
}
