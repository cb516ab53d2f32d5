/*
 * A mutable box for one String, set in the constructor and reassignable through value.
 */
package app.holder;

public class Holder {
  public String value;

  public Holder(String value) {
    this.value = value;
  }
}
