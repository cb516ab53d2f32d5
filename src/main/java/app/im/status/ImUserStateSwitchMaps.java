/*
 * Two int tables indexed by ImUserStateEnum ordinal are filled once, in the static initializer;
 * any constant not assigned keeps 0, which matches no case label.
 */
package app.im.status;

import com.bx.baseim.userstate.ImUserStateEnum;
import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * Ordinal lookup tables used by switches over {@link ImUserStateEnum}.
 */
public final class ImUserStateSwitchMaps {
    /**
     * Case numbers 1 to 5 map to ON_LIVE, CHAT_ROOM, PERSONAL_ROOM, NONE and ONLINE.
     */
    public static final int[] $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum;
    /**
     * Covers only NONE as 1 and ONLINE as 2.
     */
    public static final int[] $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum$;

    static {
        AppMethodBeat.i(172241);
        // Sized by values().length so that every ordinal is a valid index.
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum = new int[ImUserStateEnum.values().length];
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum[ImUserStateEnum.ON_LIVE.ordinal()] = 1;
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum[ImUserStateEnum.CHAT_ROOM.ordinal()] = 2;
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum[ImUserStateEnum.PERSONAL_ROOM.ordinal()] = 3;
        ImUserStateEnum none = ImUserStateEnum.NONE;
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum[none.ordinal()] = 4;
        ImUserStateEnum online = ImUserStateEnum.ONLINE;
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum[online.ordinal()] = 5;
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum$ = new int[ImUserStateEnum.values().length];
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum$[none.ordinal()] = 1;
        $SwitchMap$com$bx$baseim$userstate$ImUserStateEnum$[online.ordinal()] = 2;
        AppMethodBeat.o(172241);
    }
}
