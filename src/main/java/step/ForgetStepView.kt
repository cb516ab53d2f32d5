package step

/**
 * One step (one page of the flipper) of the forgotten-password screen.
 */
interface ForgetStepView
