package certification;

/**
 * Posted when the user's god (service provider) certification passed.
 */
public class GodPassEvent {
}
