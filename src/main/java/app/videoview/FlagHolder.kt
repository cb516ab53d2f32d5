/*
 * Holds one mutable Boolean flag, which is false until set.
 */
package app.videoview

class FlagHolder {
    var flag: Boolean = false
}
