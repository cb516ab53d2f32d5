/*
 * RecyclerView decoration that puts space pixels of gap above list items and leaves the rest of
 * the offset rect as the superclass set it.
 */
package recharge

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class SpaceItemDecoration(@JvmField val space: Int) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(outRect, view, parent, state), this, false, 2672, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(109711);
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition gives NO_POSITION (-1), not 0, for a view no longer tied to the
        // adapter, so such a view also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0){
            // Every item except the first gets the spacing above it
            outRect.top = space
        }
        AppMethodBeat.o(109711);
    }
}
