/*
 * Builds an ordinal-to-case table covering four connection status codes, filled once when the
 * class loads.
 */
package app.imsession2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Maps {@link StatusCode} ordinals to the case numbers used by switch statements.
 */
public final class StatusCodeSwitchMap
{
	/**
	 * For example, PWD_ERROR reads 3 and CONNECTING reads 4. Status codes not listed keep 0 and
	 * match no case.
	 */
	public static final int[] $SwitchMap$com$netease$nimlib$sdk$StatusCode;

	static
	{
		AppMethodBeat.i(20516);
		// One slot per enum constant, so no ordinal falls outside the array.
		$SwitchMap$com$netease$nimlib$sdk$StatusCode = new int[StatusCode.values().length];
		$SwitchMap$com$netease$nimlib$sdk$StatusCode[StatusCode.NET_BROKEN.ordinal()] = 1;
		$SwitchMap$com$netease$nimlib$sdk$StatusCode[StatusCode.UNLOGIN.ordinal()] = 2;
		$SwitchMap$com$netease$nimlib$sdk$StatusCode[StatusCode.PWD_ERROR.ordinal()] = 3;
		$SwitchMap$com$netease$nimlib$sdk$StatusCode[StatusCode.CONNECTING.ordinal()] = 4;
		AppMethodBeat.o(20516);
	}
}
