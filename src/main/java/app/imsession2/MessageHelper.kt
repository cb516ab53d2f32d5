/*
 * Declares an empty class with no members, state or behavior.
 */
package app.imsession2

class MessageHelper
