/*
 * Third memberless marker interface, used only as a type tag.
 */
package app.bridge

interface Marker3
