/*
 * Builds a lookup from each MsgTypeEnum ordinal to a small case number, the table a switch on that
 * enum reads. text, image, audio, location and custom get 1 to 5, and any other constant stays 0.
 */
package app.callback7;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.imservice.constant.MsgTypeEnum;

public final class MsgTypeSwitchMap {
    public static final int[] $SwitchMap$com$velvatra$imservice$constant$MsgTypeEnum;

    static {
        AppMethodBeat.i(165010);
        // The array is sized by values().length so every ordinal indexes in range, including
        // constants that get no case number.
        $SwitchMap$com$velvatra$imservice$constant$MsgTypeEnum = new int[MsgTypeEnum.values().length];
        $SwitchMap$com$velvatra$imservice$constant$MsgTypeEnum[MsgTypeEnum.text.ordinal()] = 1;
        $SwitchMap$com$velvatra$imservice$constant$MsgTypeEnum[MsgTypeEnum.image.ordinal()] = 2;
        $SwitchMap$com$velvatra$imservice$constant$MsgTypeEnum[MsgTypeEnum.audio.ordinal()] = 3;
        $SwitchMap$com$velvatra$imservice$constant$MsgTypeEnum[MsgTypeEnum.location.ordinal()] = 4;
        $SwitchMap$com$velvatra$imservice$constant$MsgTypeEnum[MsgTypeEnum.custom.ordinal()] = 5;
        AppMethodBeat.o(165010);
    }
}
