/*
 * Renders a View into a new Bitmap by measuring it at its own size, laying it out at the origin
 * and drawing it on a Canvas. It returns null for a null view, a zero size or an out-of-memory
 * failure.
 */
package view.snapshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

public class ViewSnapshot {

	public static Bitmap captureView(View view) {
        AppMethodBeat.i(54267);
		if (view == null) {
            AppMethodBeat.o(54267);
			return null;
		}
		// UNSPECIFIED specs let the view choose its own size, without a limit from any parent.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		int width = view.getMeasuredWidth();
		int height = view.getMeasuredHeight();
		// A zero width or height returns null, because a Bitmap cannot be created with a
		// non-positive size.
		if (width <= 0 || height <= 0) {
            AppMethodBeat.o(54267);
			return null;
		}
		// Layout makes getWidth and getHeight equal the measured size used below.
		view.layout(0, 0, width, height);
		// 剩余可用内存（MB）不足 10 时改用 ARGB_4444 以减少内存占用
		double maxMem = (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() - (Runtime.getRuntime().maxMemory() * 0.05)) / 1024.0 / 1024.0;
		try {
            // For example, with a max of 256 MB and 200 MB in use, 256-200-12.8=43.2, which is at
            // least 10, so ARGB_8888 is chosen.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), maxMem >= 10 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444);
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
            AppMethodBeat.o(54267);
			return bitmap;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
        AppMethodBeat.o(54267);
		return null;
	}
}
