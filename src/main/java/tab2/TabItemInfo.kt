/*
 * Describes a tab by a title and an icon given as a File, a Drawable or an asset name, optionally
 * with a title for the active state.
 */
package tab2

import android.graphics.drawable.Drawable
import com.bx.soraka.trace.core.AppMethodBeat
import java.io.File

class TabItemInfo {

	constructor(iconFile:File?,title:String) {
		AppMethodBeat.i(130652)
		AppMethodBeat.o(130652)
	}

	constructor(iconFile:File?,title:String,activeTitle:String) {
		AppMethodBeat.i(130653)
		AppMethodBeat.o(130653)
	}

	constructor(mIcon:Drawable?,title:String) {
		AppMethodBeat.i(130651)
		AppMethodBeat.o(130651)
	}

	constructor(iconAssetsName:String?, title:String) {
		AppMethodBeat.i(130655)
		AppMethodBeat.o(130655)
	}
}
