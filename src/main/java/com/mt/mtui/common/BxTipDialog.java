package com.mt.mtui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A small tip dialog: a frameless window holding the content layout the builder was given.
 */
public class BxTipDialog extends Dialog {

    public BxTipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int contentLayoutId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentLayout(int layoutId) {
            this.contentLayoutId = layoutId;
            return this;
        }

        /**
         * The content is set here, so its views can be looked up on the dialog before it shows.
         */
        public BxTipDialog create() {
            BxTipDialog dialog = new BxTipDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View content = LayoutInflater.from(context).inflate(contentLayoutId, null);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
