/*
 * Builds an MTAvatarView from attributes giving a 40 dp avatar, no border and the online point
 * enabled, then lays it out at an exact 200 px. The test checks that the online point then sits
 * flush with the avatar's right and bottom edges.
 */
package com.mt.repository.widget;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MTAvatarViewTest {

    @Test
    public void onlinePointSitsAtTheAvatarsBottomRightCorner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(res.R.attr.mt_avatar_sizeDp, "40")
                .addAttribute(res.R.attr.mt_avatar_borderEnabled, "false")
                .addAttribute(res.R.attr.mt_avatar_onlinePointEnabled, "true")
                .build();
        MTAvatarView view = new MTAvatarView(activity, attrs);

        // The same exact 200 px spec is used for width and height, and the layout at the origin
        // gives child positions that the asserts can compare.
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 200, 200);

        assertEquals(view.avatarView.getRight(), view.onlinePoint.getRight());
        assertEquals(view.avatarView.getBottom(), view.onlinePoint.getBottom());
    }
}
