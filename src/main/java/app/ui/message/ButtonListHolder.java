/*
 * Renders the attachment as a vertical stack of rows, one for each element of its c() list. The
 * element's boolean getters decide whether a row is an image, rich text, plain text or a button.
 * findViews must run before bindData, because bindData writes into the container that findViews
 * looks up. Button rows pass their values to the inherited sendBlockMessage or onBotEvent, and
 * image rows hand the single image URL to the preview activity.
 */
package app.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.template.attachment.element.i_2;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;

import java.util.ArrayList;

import app.image.BitmapFileLoader;
import app.res4.DimenRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;
import app.touch.TouchListenerFactory;
import app.view.TextMessageRenderer;

public class ButtonListHolder extends BotMessageViewHolder {

    /**
     * Cleared at the start of every bindData, so rebinding a reused holder never stacks rows left
     * over from an earlier message.
     */
    public LinearLayout container;

    @Override
    public final void bindData() {
        AppMethodBeat.i(126155);
        this.container.removeAllViews();
        i_2 staticUnionTemplate = (i_2) this.message.getAttachment();
        // Branch order matters. a() is tested first, so an element whose a() is true becomes an
        // image even if c() or b() is also true. Otherwise c() or b() makes a button, and only
        // then does d() choose rich text over plain text.
        for (int index = 0; index < staticUnionTemplate.c().size(); index++) {
            final i_2.a unionItem = staticUnionTemplate.c().get(index);
            View view = null;
            if (unionItem.a()) {
                ImageView imageView = (ImageView) LayoutInflater.from(this.context).inflate(LayoutRes2.imageItemLayout, this.container, false);
                BitmapFileLoader.loadImage(unionItem.f(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        AppMethodBeat.i(126142);
                        // The preview gets a one-element list holding this element's f(), with 0
                        // as the start index.
                        ArrayList arrayList = new ArrayList(1);
                        arrayList.add(unionItem.f());
                        UrlImagePreviewActivity.B0(ButtonListHolder.this.context, arrayList, 0);
                        AppMethodBeat.o(126142);
                    }
                });
                view = imageView;
            } else if (!unionItem.c() && !unionItem.b()) {
                if (unionItem.d()) {
                    // Rich text is rendered with inline images scaled to the link text size
                    TextView textView3 = (TextView) LayoutInflater.from(this.context).inflate(LayoutRes2.textItemLayout, this.container, false);
                    // getDimension returns pixels as a float, which is cut to an int before the
                    // renderer receives it.
                    int dimension = (int) textView3.getResources().getDimension(DimenRes2.linkTextSize);
                    TextMessageRenderer.render(textView3, unionItem.e(), dimension, this.message.getSessionId());
                    textView3.setOnTouchListener(TouchListenerFactory.create());
                    view = textView3;
                } else {
                    TextView textView4 = (TextView) LayoutInflater.from(this.context).inflate(LayoutRes2.textItemLayout, this.container, false);
                    textView4.setText(unionItem.e());
                    view = textView4;
                }
            } else {
                // Reached when c() or b() is true. In both cases the label is e().
                TextView textView5 = (TextView) LayoutInflater.from(this.context).inflate(LayoutRes2.buttonItemLayout, this.container, false);
                textView5.setText(unionItem.e());
                textView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        AppMethodBeat.i(126146);
                        // c() is read again at click time. If it is true, g(), h() and the label
                        // e() go to sendBlockMessage; otherwise only g() goes to onBotEvent.
                        if (unionItem.c()) {
                            ButtonListHolder.this.sendBlockMessage(unionItem.g(), unionItem.h(), unionItem.e());
                        } else {
                            ButtonListHolder.this.onBotEvent(unionItem.g());
                        }
                        AppMethodBeat.o(126146);
                    }
                });
                view = textView5;
            }
            // Inflating with the container as parent and attachToRoot false is what makes these
            // LinearLayout.LayoutParams, and addView below keeps them. Only rows after the first
            // get a 10dp top gap; three rows, for example, get gaps above rows two and three.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (index > 0) {
                layoutParams.setMargins(0, DensityUtils.dp2px(10.0f), 0, 0);
            }
            this.container.addView(view);
        }
        AppMethodBeat.o(126155);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.buttonListLayout;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(126151);
        this.container = (LinearLayout) findChild(IdRes2.buttonListContainerId);
        AppMethodBeat.o(126151);
    }
}
