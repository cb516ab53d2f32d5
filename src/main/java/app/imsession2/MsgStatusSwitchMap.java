/*
 * Builds a lookup table that turns each message-status enum ordinal into a case number from 1 to
 * 5. The table is filled once, in the static initializer, when the class first loads.
 */
package app.imsession2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.imservice.constant.MsgStatusEnum;

/**
 * Maps {@link MsgStatusEnum} ordinals to the case numbers used by switch statements.
 */
public final class MsgStatusSwitchMap
{
	/**
	 * Indexed by ordinal(). For example, read maps to 2 and fail to 5. Any constant not assigned
	 * below keeps the default 0, which matches no case number.
	 */
	public static final int[] $SwitchMap$com$velvatra$imservice$constant$MsgStatusEnum;

	static
	{
		AppMethodBeat.i(20877);
		// The array is sized from values(), so every constant's ordinal is a valid index even if
		// it has no case.
		$SwitchMap$com$velvatra$imservice$constant$MsgStatusEnum = new int[MsgStatusEnum.values().length];
		$SwitchMap$com$velvatra$imservice$constant$MsgStatusEnum[MsgStatusEnum.unread.ordinal()] = 1;
		$SwitchMap$com$velvatra$imservice$constant$MsgStatusEnum[MsgStatusEnum.read.ordinal()] = 2;
		$SwitchMap$com$velvatra$imservice$constant$MsgStatusEnum[MsgStatusEnum.sending.ordinal()] = 3;
		$SwitchMap$com$velvatra$imservice$constant$MsgStatusEnum[MsgStatusEnum.success.ordinal()] = 4;
		$SwitchMap$com$velvatra$imservice$constant$MsgStatusEnum[MsgStatusEnum.fail.ordinal()] = 5;
		AppMethodBeat.o(20877);
	}
}
