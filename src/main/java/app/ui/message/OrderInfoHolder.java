/*
 * Fills a fixed card with four text fields from the attachment. When g() is non-empty, it also
 * shows a remark area that lists each h() string as its own line; otherwise that area is hidden.
 * findViews must have filled the view fields before bindData runs.
 */
package app.ui.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.template.attachment.element.j_2;

import androidx.core.content.ContextCompat;
import app.res4.ColorRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;

public class OrderInfoHolder extends BotMessageViewHolder {

    public TextView titleView;

    public TextView subtitleView;

    public TextView detailView;

    public TextView statusView;

    public View remarkLayout;

    public TextView remarkView;

    public LinearLayout remarkContainer;

    @Override
    public final void bindData() {
        AppMethodBeat.i(126189);
        j_2 orderInfoTemplate = (j_2) this.message.getAttachment();
        this.titleView.setText(orderInfoTemplate.c());
        this.subtitleView.setText(orderInfoTemplate.d());
        this.detailView.setText(orderInfoTemplate.e());
        this.statusView.setText(orderInfoTemplate.f());
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // remark area. Visibility is set on every bind in both branches, so a reused holder does
        // not keep the state of the previous message.
        if (!TextUtils.isEmpty(orderInfoTemplate.g())) {
            this.remarkLayout.setVisibility(View.VISIBLE);
            this.remarkView.setText(orderInfoTemplate.g());
            // Cleared first, so lines from an earlier bind do not pile up.
            this.remarkContainer.removeAllViews();
            for (String str : orderInfoTemplate.h()) {
                TextView textView = (TextView) LayoutInflater.from(this.context).inflate(LayoutRes2.textItemLayout, this.remarkContainer, false);
                // Each remark line is 14sp in the secondary text color and sits 2dp below the view
                // above it, including the first line.
                textView.setTextSize(14.0f);
                textView.setTextColor(ContextCompat.getColor(this.context, ColorRes2.textSecondary));
                textView.setText(str);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(2.0f);
                this.remarkContainer.addView(textView, layoutParams);
            }
            AppMethodBeat.o(126189);
            return;
        }
        this.remarkLayout.setVisibility(View.GONE);
        AppMethodBeat.o(126189);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.orderInfoLayout;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(126181);
        this.titleView = (TextView) findChild(IdRes2.orderTitleId);
        this.subtitleView = (TextView) findChild(IdRes2.subtitleId);
        this.detailView = (TextView) findChild(IdRes2.detailId);
        this.statusView = (TextView) findChild(IdRes2.statusId);
        // remarkLayout is looked up by the divider id. It is shown or hidden as one unit with the
        // remark text and lines.
        this.remarkLayout = findChild(IdRes2.remarkDividerId);
        this.remarkView = (TextView) findChild(IdRes2.remarkId);
        this.remarkContainer = (LinearLayout) findChild(IdRes2.remarkContainerId);
        AppMethodBeat.o(126181);
    }
}
