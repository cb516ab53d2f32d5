/*
 * Three fixed int ids, compile-time constants copied into each use site.
 */
package app.resource.ids;

public final class ChatBubbleStyleIds
{
	public static final int STYLE_A = 2130968589;


	public static final int STYLE_B = 2130970790;


	public static final int STYLE_C = 2130970791;
}
