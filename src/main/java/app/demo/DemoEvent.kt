/*
 * Event type whose constructor arguments are not kept as properties.
 */
package app.demo

class DemoEvent(demoId: String, isPlay: Boolean, type: String)
