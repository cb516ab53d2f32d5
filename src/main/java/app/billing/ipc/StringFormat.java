/*
 * Formatting that survives a failing argument. Each argument is converted to text and written back
 * into the args array itself, and a throwing toString is logged and replaced by a marker. The
 * resulting strings are then placed into the template.
 */
package app.billing.ipc;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

/**
 * Replaces each "%s" in the template with the next argument; leftover arguments are appended in brackets.
 */
public final class StringFormat 
{
	public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args)
	{
		AppMethodBeat.i(1514);
		int i = 0;
		// Convert every argument to text, tolerating a failing toString()
		while(true)
		{
			if(i >= args.length)break;
			Object o = args[i];
			String s;
			if(o == null)
				s = "null";
			else
			{
				try
				{
					s = o.toString();
				}
				catch(Exception e)
				{
					// If toString throws, the text becomes the class name, an @ sign and the hex
					// identity hash. A warning is logged with the exception, and the final text
					// reads <Name@hash threw ExceptionClass>.
					s = o.getClass().getName();
					String detail = Integer.toHexString(System.identityHashCode(o));
					s = new StringBuilder(String.valueOf(s).length() + 1 + String.valueOf(detail).length()).append(s).append('@').append(detail).toString();
					Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", 
						new StringBuilder(String.valueOf(s).length() + 35).append("Exception during lenientFormat for ").append(s).toString(), ((Throwable)e));
					detail = e.getClass().getName();
					s = new StringBuilder(String.valueOf(s).length() + 9 + String.valueOf(detail).length()).append("<").append(s).append(" threw ").append(detail).append(">").toString();
				}
			}
			args[i] = s;
			++i;
		}
		// The capacity guess of 16 characters per argument only sizes the builder up front; longer
		// texts make it grow.
		StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
		i = 0;
		int argIndex = 0;
		while(true)
		{
			if(argIndex >= args.length)break;
			int placeholder = template.indexOf("%s", i);
			if(placeholder == -1)break;
			builder.append(template, i, placeholder);
			builder.append(args[argIndex]);
			// The search resumes two characters past each placeholder, so "%s%s" with args a and b
			// gives "ab". Once the arguments run out, any remaining "%s" stays as literal text;
			// for example, "x=%s y=%s" with args 1 gives "x=1 y=%s".
			i = placeholder + 2;
			++argIndex;
		}
		builder.append(template, i, template.length());
		// Example: template "%s" with args 1, 2 and 3 gives "1 [2, 3]".
		if(argIndex < args.length)
		{
			builder.append(" [");
			builder.append(args[argIndex]);
			++argIndex;
			while(true)
			{
				if(argIndex >= args.length)break;
				builder.append(", ");
				builder.append(args[argIndex]);
				++argIndex;
			}
			builder.append(']');
		}
		template = builder.toString();
		AppMethodBeat.o(1514);
		return template;
	}
}
