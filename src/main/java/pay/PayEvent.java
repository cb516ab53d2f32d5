package pay;

/** Posted on the event bus when a payment done in another app (QQ wallet) was paid. */
public class PayEvent {
}
