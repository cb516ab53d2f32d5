/*
 * Renders a hint page of vertical text and an arrow icon for a paging container. createView
 * inflates the layout, caches the text and arrow views, and applies the optional icon and colors.
 * bindView, applyScroll and detachView then swap the text and rotate the arrow between 0 and 180
 * degrees. arrowState lets them skip repeated animations. getCount supplies a 60 dp threshold in
 * pixels that applyScroll compares against.
 */
package ui.slidehint;

import app.meta.ScreenUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.resource.ids.LayoutIds;
import app.resource.ids.ViewIds;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import ui.pager.callback.PageRenderer;

public class SlideHintHolder implements PageRenderer {

	public final Context context;
	public TextView hintText;
	public ImageView arrowIcon;

	// Arrow state: 0 after binding, 1 at 0 degrees, 2 at 180 degrees
	public int arrowState = 1;
	/**
	 * A value of -1 means the layout default is kept; createView checks each of these three fields
	 * against -1.
	 */
	@DrawableRes
	public int iconResId = -1;
	@ColorInt
	public int textColor = -1;
	@ColorInt
	public int backgroundColor = -1;

	/**
	 * With this constructor the icon and both colors stay -1, so the layout defaults are used.
	 */
	public SlideHintHolder(Context context) {
		this.context = context;
	}

	public SlideHintHolder(Context context, @DrawableRes int iconResId
			, @ColorInt int textColor, @ColorInt int backgroundColor) {
		this.context = context;
		this.iconResId = iconResId;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
	}

	@Override
	public void attachView(View view) {
	}

	@Override
	public void applyScroll(float scrollY, float initialY, View itemView) {
		if (PatchDispatcher.dispatch(new Object[]{new Float(scrollY), new Float(initialY), itemView}, this, false, 3325, 1).isSupported) {
			return;
		}
		AppMethodBeat.i(79157);
		// getCount serves as a pixel threshold here. If it returns 120, a scrollY of -80 (absolute
		// value 80) restores the slide text and the upright arrow, while a scrollY of 150 changes
		// nothing.
		if (Math.abs(scrollY) < getCount()) {
			hintText.setText("滑\n动\n查\n看\n相\n册");
			// The state check avoids restarting the rotation animation on every scroll event.
			if (1 != arrowState) {
				arrowIcon.animate().rotation(0);
				arrowState = 1;
			}
		}
		AppMethodBeat.o(79157);
	}

	@Override
	public void bindView(int type, View itemView) {
		if (PatchDispatcher.dispatch(new Object[]{new Integer(type), itemView}, this, false, 3325, 0).isSupported) {
			return;
		}
		AppMethodBeat.i(79156);
		// State 0 matches neither 1 nor 2, so the next applyScroll or detachView always runs its
		// animation.
		arrowIcon.animate().rotation(0);
		arrowState = 0;
		AppMethodBeat.o(79156);
	}

	@Override
	public void detachView(View itemView) {
		if (PatchDispatcher.dispatch(new Object[]{itemView}, this, false, 3325, 2).isSupported) {
			return;
		}
		AppMethodBeat.i(79158);
		// Shows the release text, one character per line, and flips the arrow to 180 degrees
		// unless it is already there.
		hintText.setText("松\n手\n查\n看\n相\n册");
		if (2 != arrowState) {
			arrowIcon.animate().rotation(180);
			arrowState = 2;
		}
		AppMethodBeat.o(79158);
	}

	@NonNull
	@Override
	public View createView(ViewGroup parent) {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{parent}, this, false, 3325, 3);
		if (patchResult.isSupported) {
			return (View) patchResult.result;
		}
		AppMethodBeat.i(79159);
		// The view is inflated without attaching it to the parent; the caller adds it. hintText
		// and arrowIcon stay null until this runs, so the other methods need createView first.
		View view = LayoutInflater.from(context).inflate(LayoutIds.slideHintLayout, parent, false);
		hintText = view.findViewById(ViewIds.slideHintText);
		arrowIcon = view.findViewById(ViewIds.slideHintArrow);
		// Because the sentinel is -1, opaque white (0xFFFFFFFF, which equals -1) counts as unset
		// for either color.
		if (textColor != -1) {
			hintText.setTextColor(textColor);
		}
		if (iconResId != -1) {
			arrowIcon.setImageResource(iconResId);
		}
		if (backgroundColor != -1) {
			view.setBackgroundColor(backgroundColor);
		}
		AppMethodBeat.o(79159);
		return view;
	}

	@Override
	public int getCount() {
		PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3325, 4);
		if (patchResult.isSupported) {
			return (Integer) patchResult.result;
		}
		AppMethodBeat.i(79161);
		// Converts 60 dp to pixels on each call.
		int i = ScreenUtils.dpToPx(60.0F);
		AppMethodBeat.o(79161);
		return i;
	}
}
