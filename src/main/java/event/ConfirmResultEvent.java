package event;

/**
 * Posted when an order confirmation result arrives in a chat.
 */
public class ConfirmResultEvent {
}
