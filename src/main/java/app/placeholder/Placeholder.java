/*
 * Declares an empty class that has only the implicit default constructor.
 */
package app.placeholder;

public class Placeholder {

}
