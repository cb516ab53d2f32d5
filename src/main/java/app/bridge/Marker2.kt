/*
 * Second empty marker interface; implementing it adds no members.
 */
package app.bridge

interface Marker2
