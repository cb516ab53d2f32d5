package agreement

/**
 * Posted on the app's EventBus when the user accepts the agreement; source names the screen.
 */
class AgreementEvent(val source: String)
