/* Stand-in for the Qiyu (NetEase customer service) SDK's avatar view: e(account) shows the account's
 * avatar (a placeholder shape: the stand-in server has no avatars), c(shape) sets the shape. */
package com.qiyukf.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HeadImageView extends ImageView {
    private int shape;
    private String account;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e(String account) {
        this.account = account;
        setImageResource(res.R.drawable.ysf_avatar);
        setContentDescription(account);
    }

    public void c(int shape) {
        this.shape = shape;
    }
}
