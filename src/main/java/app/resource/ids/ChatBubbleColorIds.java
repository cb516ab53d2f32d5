/*
 * Two fixed int ids, compile-time constants inlined wherever they are referenced.
 */
package app.resource.ids;

public final class ChatBubbleColorIds
{
	public static final int COLOR_A = 2131034114;


	public static final int COLOR_B = 2131034115;
}
