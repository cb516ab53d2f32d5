/*
 * Renders a title, a description line in the secondary style, and one button for each entry in
 * e(). Tapping a button passes that entry's a(), b() and label c() to the inherited
 * sendBlockMessage. findViews must run before bindData fills the views.
 */
package app.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.template.attachment.element.l_2;

import androidx.core.content.ContextCompat;
import app.res4.ColorRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;

public class TitledButtonsHolder extends BotMessageViewHolder {

    public TextView titleView;

    public LinearLayout container;

    @Override
    public final void bindData() {
        AppMethodBeat.i(126297);
        l_2 titledButtonsTemplate = (l_2) this.message.getAttachment();
        this.titleView.setText(titledButtonsTemplate.c());
        // Cleared before the description and buttons are added, so rebinding does not duplicate
        // them.
        this.container.removeAllViews();
        TextView textView = (TextView) LayoutInflater.from(this.context).inflate(LayoutRes2.textItemLayout, this.container, false);
        textView.setTextSize(14.0f);
        textView.setTextColor(ContextCompat.getColor(this.context, ColorRes2.textSecondary));
        textView.setText(titledButtonsTemplate.d());
        // The description keeps its inflated layout params, so unlike the buttons it gets no extra
        // top margin.
        this.container.addView(textView);
        for (final l_2.a button : titledButtonsTemplate.e()) {
            TextView textView2 = (TextView) LayoutInflater.from(this.context).inflate(LayoutRes2.buttonItemLayout, this.container, false);
            textView2.setText(button.c());
            // Each listener captures its own button entry, so every button sends the values of the
            // entry it was built from.
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(126290);
                    TitledButtonsHolder.this.sendBlockMessage(button.a(), button.b(), button.c());
                    AppMethodBeat.o(126290);
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView2.getLayoutParams();
            // Every button, the first included, sits 10dp below the view above it.
            layoutParams.topMargin = DensityUtils.dp2px(10.0f);
            this.container.addView(textView2, layoutParams);
        }
        AppMethodBeat.o(126297);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.titledButtonsLayout;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(126295);
        this.titleView = (TextView) findChild(IdRes2.titledTitleId);
        this.container = (LinearLayout) findChild(IdRes2.buttonContainerId);
        AppMethodBeat.o(126295);
    }
}
