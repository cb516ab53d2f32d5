/*
 * Wraps a click listener in a ClickableSpan whose draw state is restyled from the app context each
 * time the text is drawn.
 */
package app.widget2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

import androidx.core.content.ContextCompat;

/**
 * Builds clickable spans drawn in the link color without underline.
 */
public class LinkSpans {
  public static ClickableSpan createLinkSpan(View.OnClickListener listener) {
    AppMethodBeat.i(288);
    ClickableSpan span = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        AppMethodBeat.i(284);
        // The listener is captured without a null check, so a null listener fails only when the
        // span is tapped.
        listener.onClick(view);
        AppMethodBeat.o(284);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        AppMethodBeat.i(285);
        ds.setColor(ContextCompat.getColor(EnvironmentService.getInstance().getContext(), ResourceIds.linkColor));
        ds.setUnderlineText(false);
        AppMethodBeat.o(285);
      }
    };
    AppMethodBeat.o(288);
    return span;
  }
}
