package tab.item

import android.graphics.drawable.Drawable
import com.bx.soraka.trace.core.AppMethodBeat
import java.io.File

/**
 * The icon is given as a Drawable, a File or an asset name, and every constructor requires a
 * title.
 */
class TabItemInfo {

    /**
     * 默认样式的 Tab Item。
     *
     * @param mIcon 图标资源
     * @param title 标题
     */
    constructor(mIcon: Drawable?, title: String) {
        AppMethodBeat.i(84959)
        AppMethodBeat.o(84959)
    }

    /**
     * 默认样式的 Tab Item。
     *
     * @param iconFile 图标资源
     * @param title 标题
     */
    constructor(iconFile: File?, title: String) {
        AppMethodBeat.i(89670)
        AppMethodBeat.o(89670)
    }

    /**
     * 默认样式的 Tab Item。
     *
     * @param iconFile 图标资源
     * @param title 标题（未选中时显示）
     * @param activeTitle 标题（选中时显示）
     */
    constructor(iconFile: File?, title: String, activeTitle: String) {
        // activeTitle is for the selected state and title for the unselected one.
        AppMethodBeat.i(89672)
        AppMethodBeat.o(89672)
    }

    /**
     * 默认样式的 Tab Item。
     *
     * @param iconAssetsName 图标资源名
     * @param title 标题
     */
    constructor(iconAssetsName: String?, title: String) {
        AppMethodBeat.i(89673)
        AppMethodBeat.o(89673)
    }
}
