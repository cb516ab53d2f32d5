package custom;

/** Handles a custom message of the app's own kind in the customer-service chat. */
public interface CustomHandler {
}
