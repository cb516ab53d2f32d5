package viewinit

/**
 * Marks a screen that lays out its views from its own layout (getLayoutId/initView of its base
 * activity); it asks nothing more of the screen.
 */
interface ViewLayoutInitializer
