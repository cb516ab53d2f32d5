/*
 * Maps each SessionTypeEnum ordinal to a small int, so switch statements can use the array instead
 * of comparing the enum directly.
 */
package app.imsession;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.imservice.constant.SessionTypeEnum;

/**
 * Ordinal lookup table for switches over SessionTypeEnum.
 */
public final class SessionTypeSwitchMap {
    public static final int[] $SwitchMap$com$velvatra$imservice$constant$SessionTypeEnum;

    static {
        AppMethodBeat.i(165707);
        // The array is sized to every constant, so any ordinal is a valid index. Constants other
        // than P2P and Team keep the value 0.
        $SwitchMap$com$velvatra$imservice$constant$SessionTypeEnum = new int[SessionTypeEnum.values().length];
        $SwitchMap$com$velvatra$imservice$constant$SessionTypeEnum[SessionTypeEnum.P2P.ordinal()] = 1;
        $SwitchMap$com$velvatra$imservice$constant$SessionTypeEnum[SessionTypeEnum.Team.ordinal()] = 2;
        AppMethodBeat.o(165707);
    }
}
