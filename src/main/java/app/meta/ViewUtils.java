/*
 * Small view helpers: reading the trimmed text of a text view, giving a RecyclerView a linear
 * layout manager, and enlarging a view's touch area through its parent. Every method except
 * expandTouchArea first asks the PatchDispatcher and skips its own body when the call is
 * supported.
 */
package app.meta;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class ViewUtils {
    public static String getTrimmedText(View view) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{view}, null, true, 8555, 2);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(39142);
        // EditText extends TextView, so both branches return the same trimmed string; any other
        // view type, or null, gives "".
        if (view instanceof EditText) {
            String text = ((EditText) view).getText().toString().trim();
            AppMethodBeat.o(39142);
            return text;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            AppMethodBeat.o(39142);
            return text;
        }
        AppMethodBeat.o(39142);
        return "";
    }

    public static void setupLinearLayout(RecyclerView recyclerView, int orientation) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{recyclerView, new Integer(orientation)}, null, true, 8555, 0);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(39138);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        // LinearLayoutManager accepts only HORIZONTAL or VERTICAL here and throws
        // IllegalArgumentException for any other value.
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        // This tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        AppMethodBeat.o(39138);
    }


    /**
     * Lets the view take touches up to extra pixels beyond each of its edges (its parent passes
     * them on through a TouchDelegate once laid out).
     */
    public static void expandTouchArea(View view, int extra) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // The work is posted so that the hit rect is read after layout. For a 100x40 view at
        // (10,10) with extra 8, the rect grows from (10,10,110,50) to (2,2,118,58). The parent's
        // previous delegate is replaced.
        parent.post(() -> {
            android.graphics.Rect area = new android.graphics.Rect();
            view.getHitRect(area);
            area.inset(-extra, -extra);
            parent.setTouchDelegate(new android.view.TouchDelegate(area, view));
        });
    }
}
