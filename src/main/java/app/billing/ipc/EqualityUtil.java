/*
 * Null-tolerant equality test. Identical references, including two nulls, count as equal, and a
 * null first argument against a non-null second does not. In every other case the first object's
 * equals decides.
 */
package app.billing.ipc;

import com.bx.soraka.trace.core.AppMethodBeat;

import javax.annotation.CheckForNull;

public final class EqualityUtil extends SessionIdListener
{
	public static boolean equal(@CheckForNull Object obj1, @CheckForNull Object obj2)
	{
		AppMethodBeat.i(1496);
		boolean ret;
		if (obj1 != obj2)
		{
			if (obj1 == null)
				ret = false;
			else
				ret = obj1.equals(obj2);
		}
		else
			ret = true;
		AppMethodBeat.o(1496);
		return ret;
	}
}
