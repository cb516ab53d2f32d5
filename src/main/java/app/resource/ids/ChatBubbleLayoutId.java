/*
 * A single fixed int id. Callers inline it, so changing it means recompiling them.
 */
package app.resource.ids;

public final class ChatBubbleLayoutId
{
	public static final int ID = 2130903048;
}
