package order;

/**
 * Posted on the EventBus when an order's state was changed from a chat card; order pages reload.
 */
public class OrderStatusEvent {
}
