/*
 * Maps each SelectTab constant's ordinal to a fixed case number, 1 for IMAGE, 2 for VIDEO and 3
 * for ALL_MEDIA, so a switch can branch on plain ints.
 */
package imagepicker.util;

import com.bx.imagepicker.imagepick.imagepicker.helper.SelectTab;
import com.bx.soraka.trace.core.AppMethodBeat;

public final class SelectTabSwitchMap {
    public static final int[] $SwitchMap$com$bx$imagepicker$imagepick$imagepicker$helper$SelectTab;

    static {
        AppMethodBeat.i(152117);
        // Sized by SelectTab.values().length so every ordinal indexes in range; any constant not
        // assigned below stays 0.
        $SwitchMap$com$bx$imagepicker$imagepick$imagepicker$helper$SelectTab = new int[SelectTab.values().length];
        $SwitchMap$com$bx$imagepicker$imagepick$imagepicker$helper$SelectTab[SelectTab.IMAGE.ordinal()] = 1;
        $SwitchMap$com$bx$imagepicker$imagepick$imagepicker$helper$SelectTab[SelectTab.VIDEO.ordinal()] = 2;
        $SwitchMap$com$bx$imagepicker$imagepick$imagepicker$helper$SelectTab[SelectTab.ALL_MEDIA.ordinal()] = 3;
        AppMethodBeat.o(152117);
    }
}
