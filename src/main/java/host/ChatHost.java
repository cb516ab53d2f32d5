package host;

/**
 * The chat page, as the message rows reach it: a row reports a user action (a tip clicked, a
 * withdrawn message to edit again...) by its type and data.
 */
public interface ChatHost {
    void onAction(String type, Object data1, Object data2);
}
