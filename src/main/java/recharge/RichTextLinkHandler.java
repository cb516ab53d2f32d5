/*
 * Forwards rich-text clicks to RechargeHalfDialog.openRoute with the clicked url and id. It has no
 * fields, so the shared INSTANCE can serve every view.
 */
package recharge;

import com.bx.jrich.JRichTextView;

/**
 * Helper for rich text link support.
 */
public final class RichTextLinkHandler implements JRichTextView.OnTextClickListener {

  public static final RichTextLinkHandler INSTANCE = new RichTextLinkHandler();

  @Override
  public final void onTextClick(String url, String id) {
    RechargeHalfDialog.openRoute(url,id);
  }
}
