/*
 * Holds one flag that becomes true when the class initializes; because a method call sets it, its
 * value is not copied into reading classes as a constant.
 */
package app.res4;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class BuildFlags {
  public static final boolean enabled;

  static {
    AppMethodBeat.i(113278);
    enabled = Boolean.parseBoolean("true");
    AppMethodBeat.o(113278);
  }
}
