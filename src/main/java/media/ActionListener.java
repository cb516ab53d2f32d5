package media;

/**
 * A session that can be asked to close, pause or resume its sound.
 */
public interface ActionListener extends CallSession {
    void doAction(ActionResult actionResult);
}
