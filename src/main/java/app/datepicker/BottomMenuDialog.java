/*
 * Builds and shows a bottom-sheet menu: a Builder collects an optional title and text rows, each
 * with an enabled flag, a colour and a click listener, and build hands them to this
 * DialogFragment. onAttach stores the context before onCreateDialog, which calls buildContent once
 * to lay out a vertical LinearLayout of TextViews with rounded grey selector backgrounds, puts it
 * in a BottomSheetDialog and later sets the peek height to its measured height. Each row carries
 * its 1-based position as a tag, and onClick maps that tag to the listener stored under the same
 * string key, runs it and dismisses. Most methods first call PatchDispatcher.dispatch and, when
 * its result is supported, return that result instead of running their own body.
 */
package app.datepicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.DialogFragment;
import app.res.ResDrawable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * desc : 从下方弹出的选项框
 */
public class BottomMenuDialog extends DialogFragment implements View.OnClickListener {
  /**
   * Default row colour, used by addItemWithEnabled and so by addItem for rows added without an
   * explicit colour.
   */
  public static int textColorDark;
  /**
   * Text colour of the title row.
   */
  public static int textColorGray;
  /**
   * Text colour of disabled rows, replacing the item's own colour.
   */
  public static int textColorDisabled;

  static {
    AppMethodBeat.i(20649);
    textColorDark = Color.parseColor("#222222");
    textColorGray = Color.parseColor("#9F9F9F");
    textColorDisabled = Color.parseColor("#C9C9C9");
    Color.parseColor("#9F9F9F");
    AppMethodBeat.o(20649);
  }



  /**
   * One menu row: its label, whether it accepts clicks, and the text colour used only while it is
   * enabled.
   */
  public static class Item {
    public String text;
    public boolean enabled;
    public int color;

    public Item(String text, boolean enabled, @ColorInt int color) {
      this.text = text;
      this.enabled = enabled;
      this.color = color;
    }
  }

  /**
   * Taken by reference from the Builder; stays null when the fragment is created through the
   * no-argument constructor.
   */
  public String title;
  public ArrayList<Item> items;
  public Map<String, View.OnClickListener> listeners;

  /**
   * Set in onAttach; buildContent and the view factories create every view with it, so the
   * fragment must be attached before the content is built.
   */
  public Context context;
  public Dialog dialog;

  /**
   * Built once by buildContent and kept for the life of this instance; onCreateDialog reuses it
   * when it is non-null.
   */
  public LinearLayout container;
  /**
   * Behaviour of the sheet that holds container, set in onCreateDialog and read by
   * adjustPeekHeight.
   */
  public BottomSheetBehavior behavior;

  /**
   * Used when the framework recreates the fragment; title, items and listeners then stay null, so
   * buildContent adds no rows.
   */
  public BottomMenuDialog() {}

  /**
   * Scales by the display density and truncates toward zero; for example 10 dp at density 2.75
   * gives 27.5, returned as 27.
   */
  public static int dp2px(Context context, float dpValue) {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context, new Float(dpValue)}, null, true, 4056, 11);
    if (patchResult.isSupported) {
      return (int) patchResult.result;
    }
    AppMethodBeat.i(20644);
    int result = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
            context.getResources().getDisplayMetrics());
    AppMethodBeat.o(20644);
    return result;
  }

  /**
   * Takes the builder's title, list and map as they are, without copying, so later changes to that
   * builder's list and map show up here too.
   */
  @SuppressLint("ValidFragment")
  public BottomMenuDialog(Builder builder) {
    AppMethodBeat.i(20621);
    title = Builder.getTitle(builder);
    items = Builder.getItems(builder);
    listeners = Builder.getListeners(builder);
    AppMethodBeat.o(20621);
  }

  /**
   * Collects the menu; items and listeners start empty, and each accepted item adds one list entry
   * and one map entry.
   */
  public static class Builder {
    public String title;
    public ArrayList<Item> items;
    public Map<String, View.OnClickListener> listeners;

    public Builder() {
      AppMethodBeat.i(20587);
      items = new ArrayList<>();
      listeners = new HashMap<>();
      AppMethodBeat.o(20587);
    }

    /**
     * Static accessors used by the dialog constructor; the list and map come back as raw types.
     */
    public static String getTitle(Builder builder) {
      return builder.title;
    }

    public static ArrayList getItems(Builder builder) {
      return builder.items;
    }

    public static Map getListeners(Builder builder) {
      return builder.listeners;
    }

    public Builder setTitle(String title1) {
      title = title1;
      return this;
    }

    /**
     * Adds an enabled row in the default dark colour.
     */
    public Builder addItem(String itemText, View.OnClickListener clickListener) {
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{itemText, clickListener}, this, false, 4054, 2);
      if (patchResult.isSupported) {
        return (Builder) patchResult.result;
      }
      AppMethodBeat.i(20594);
      Builder itemWithEnabled = addItemWithEnabled(itemText, true, clickListener);
      AppMethodBeat.o(20594);
      return itemWithEnabled;
    }

    /**
     * Adds a row in the default dark colour with the given enabled flag.
     */
    public Builder addItemWithEnabled(String itemText, boolean enabled,
                                      View.OnClickListener clickListener) {
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{itemText, new Boolean(enabled), clickListener}, this, false, 4054, 3);
      if (patchResult.isSupported) {
        return (Builder) patchResult.result;
      }
      AppMethodBeat.i(20598);
      Builder addItemFull = addItemFull(itemText, enabled, BottomMenuDialog.textColorDark,
          clickListener);
      AppMethodBeat.o(20598);
      return addItemFull;
    }

    /**
     * Adds an enabled row in the given colour.
     */
    public Builder addItemWithColor(String itemText, @ColorInt int color,
                                    View.OnClickListener clickListener) {
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{itemText, new Integer(color), clickListener}, this, false, 4054, 4);
      if (patchResult.isSupported) {
        return (Builder) patchResult.result;
      }
      AppMethodBeat.i(20601);
      Builder addItemFull = addItemFull(itemText, true, color, clickListener);
      AppMethodBeat.o(20601);
      return addItemFull;
    }

    /**
     * Every add method ends here.
     */
    public Builder addItemFull(String itemText, boolean enabled, @ColorInt int color,
                               View.OnClickListener clickListener) {
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{itemText, new Boolean(enabled), new Integer(color), clickListener}, this, false, 4054, 5);
      if (patchResult.isSupported) {
        return (Builder) patchResult.result;
      }
      AppMethodBeat.i(20604);
      // Empty or null text adds nothing and uses up no position, so the next accepted item keeps
      // consecutive numbering.
      if (TextUtils.isEmpty(itemText)) {
        AppMethodBeat.o(20604);
        return this;
      }
      items.add(new Item(itemText, enabled, color));
      // The key is the item's 1-based position after adding, matching the tag addItemView sets
      // from i + 1; for example the third accepted item is stored under "3" and its row is tagged
      // 3. A null listener is stored as well, and onClick then only dismisses.
      listeners.put(String.valueOf(items.size()), clickListener);
      AppMethodBeat.o(20604);
      return this;
    }

    public BottomMenuDialog build() {
      PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 4054, 0);
      if (patchResult.isSupported) {
        return (BottomMenuDialog) patchResult.result;
      }
      AppMethodBeat.i(20588);
      // An empty menu is only logged; the dialog is still built and shows just the padded empty
      // container.
      if (items.isEmpty()) {
        Log.e("BOTTOM_MENU", "can not empty titles");
      }
      BottomMenuDialog fragment = new BottomMenuDialog(this);
      AppMethodBeat.o(20588);
      return fragment;
    }
  }

  @Override
  public void onAttach(Context context) {
    if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 4056, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(20622);
    super.onAttach(context);
    // Kept because buildContent and the view factories create views with this field rather than
    // calling getContext().
    this.context = context;
    AppMethodBeat.o(20622);
  }

  @Override
  public void onDestroy() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 4056, 2).isSupported) {
      return;
    }
    AppMethodBeat.i(20624);
    super.onDestroy();
    ((ViewGroup) container.getParent()).removeView(container);
    AppMethodBeat.o(20624);
  }

  @Override
  public void onStart() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 4056, 1).isSupported) {
      return;
    }
    AppMethodBeat.i(20623);
    super.onStart();
    Window window = getDialog().getWindow();
    if (window == null) {
      AppMethodBeat.o(20623);
      return;
    }
    // Window settings are applied once the dialog exists: a light 0.2 dim, the shared window
    // background and a translucent status bar.
    WindowManager.LayoutParams params = window.getAttributes();
    params.dimAmount = 0.2f;
    window.setBackgroundDrawableResource(ResDrawable.window_background);
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // The system-bar background flag is added only above API 21.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
    if (isLandscape()) {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    } else {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    AppMethodBeat.o(20623);
  }

  public boolean isLandscape() {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 4056, 4);
    if (patchResult.isSupported) {
      return (boolean) patchResult.result;
    }
    AppMethodBeat.i(20630);
    // Resources are read only once the fragment is added; before that it reports false.
    if (!isAdded()) {
      AppMethodBeat.o(20630);
      return false;
    }
    boolean orientationLandscape = getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_LANDSCAPE;
    AppMethodBeat.o(20630);
    return orientationLandscape;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 4056, 3);
    if (patchResult.isSupported) {
      return (Dialog) patchResult.result;
    }
    AppMethodBeat.i(20627);
    // A new BottomSheetDialog with this fragment's theme is made on each call, while the content
    // below is built only once.
    dialog = new BottomSheetDialog(getContext(), getTheme());
    if (container == null) {
      buildContent();
    }
    dialog.setContentView(container);
    // setContentView places container inside the sheet's own parent view, so the behaviour is
    // taken from that parent and its background is cleared to let the rounded row backgrounds
    // show.
    behavior = BottomSheetBehavior.from(
        (View) container.getParent());
    ((View) container.getParent()).setBackgroundColor(
        Color.TRANSPARENT);
    // Posted so it runs after layout, when container has a measured height; a peek height equal to
    // that height shows the whole menu when the sheet opens.
    container.post(this::adjustPeekHeight);
    Dialog dialog1 = dialog;
    AppMethodBeat.o(20627);
    return dialog1;
  }

  public final void buildContent() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 4056, 5).isSupported) {
      return;
    }
    AppMethodBeat.i(20632);
    container = new LinearLayout(context);
    container.setOrientation(LinearLayout.VERTICAL);
    // Sides and bottom get 10 dp padding, the top none.
    container.setPadding(dp2px(context, 10f), 0, dp2px(context, 10f),
        dp2px(context, 10f));
    // With no items no rows are added and only the padded empty container is shown.
    if (items == null || items.size() == 0) {
      AppMethodBeat.o(20632);
      return;
    }
    boolean hasTitle = !TextUtils.isEmpty(title);
    // A title takes the top rounded corners, so the first item then stays square on top.
    if (hasTitle) {
      View titleView = addTitleView(title);
      titleView.setBackground(createSelector(true, true, false, false));
    }

    // Rows are shaped by position: the first rounds its top only without a title and is followed
    // by a divider; the second-to-last rounds its bottom, has no divider and takes a 6 dp bottom
    // margin; the last is rounded on all four corners as a detached block; the rest are square
    // with a divider. With three items: square-bottom first row, bottom-rounded second, separate
    // rounded third.
    for (int i = 0; i < items.size(); i++) {
      // Because i == 0 is tested first, in a one- or two-item menu the first row never takes the
      // second-to-last or last shape.
      if (i == 0) {
        View itemView = addItemView(items.get(0), i + 1, true, false);
        itemView.setBackground(
            createSelector(!hasTitle, !hasTitle, false, false));
      } else if (i == items.size() - 2) {
        View itemView = addItemView(items.get(i), i + 1, false, true);
        itemView.setBackground(
            createSelector(false, false, true, true));
      } else if (i == items.size() - 1) {
        View itemView = addItemView(items.get(i), i + 1, false, false);
        itemView.setBackground(
            createSelector(true, true, true, true));
      } else {
        View itemView = addItemView(items.get(i), i + 1, true, false);
        itemView.setBackground(
            createSelector(false, false, false, false));
      }
    }
    AppMethodBeat.o(20632);
  }

  /**
   * Adds a 40 dp grey centred title and a 1 px divider below it, returning the title so the caller
   * can set its background.
   */
  public final View addTitleView(String titleStr) {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{titleStr}, this, false, 4056, 6);
    if (patchResult.isSupported) {
      return (View) patchResult.result;
    }
    AppMethodBeat.i(20633);
    TextView textView = new TextView(context);
    textView.setText(titleStr);
    textView.setTextSize(14);
    textView.setTextColor(textColorGray);
    textView.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            dp2px(context, 40));
    container.addView(textView, layoutParams);
    View line = new View(context);
    line.setBackgroundColor(0xffcccccc);
    container.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    AppMethodBeat.o(20633);
    return textView;
  }

  /**
   * Adds a 50 dp row tagged with position whose clicks go to onClick; hasLine appends a 1 px
   * divider and bigBottomDivide leaves a 6 dp gap below the row.
   */
  public final View addItemView(Item item, int position, boolean hasLine, boolean bigBottomDivide) {
    PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{item, new Integer(position), new Boolean(hasLine), new Boolean(bigBottomDivide)}, this, false, 4056, 7);
    if (patchResult.isSupported) {
      return (View) patchResult.result;
    }
    AppMethodBeat.i(20635);
    TextView textView = new TextView(context);
    textView.setText(item.text);
    textView.setTextSize(16);
    // A disabled row is drawn in the disabled grey instead of its colour, and setEnabled(false)
    // keeps its clicks from reaching onClick.
    textView.setTextColor(item.enabled ? item.color : textColorDisabled);
    textView.setEnabled(item.enabled);
    textView.setTag(position);
    textView.setGravity(Gravity.CENTER);
    textView.setOnClickListener(this);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            dp2px(context, 50));
    if (bigBottomDivide) {
      layoutParams.bottomMargin = dp2px(context, 6);
    }
    container.addView(textView, layoutParams);
    if (hasLine) {
      View line = new View(context);
      line.setBackgroundColor(0xffcccccc);
      container.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }
    AppMethodBeat.o(20635);
    return textView;
  }

  /**
   * Returns a background that is opaque light grey normally and the same grey at alpha 0xDD while
   * pressed, with a 14 dp radius on the chosen corners.
   */
  public StateListDrawable createSelector(boolean topLeft, boolean topRight, boolean bottomRight,
                                          boolean bottomLeft) {
    PatchResult patchResult8 = PatchDispatcher.dispatch(new Object[]{new Boolean(topLeft), new Boolean(topRight), new Boolean(bottomRight), new Boolean(bottomLeft)}, this, false, 4056, 8);
    if (patchResult8.isSupported) {
      return (StateListDrawable) patchResult8.result;
    }
    AppMethodBeat.i(20638);
    StateListDrawable selector = new StateListDrawable();
    Drawable normal = createRoundRect(14, 0xFFE7E7E7, topLeft, topRight, bottomRight, bottomLeft);
    Drawable pressed = createRoundRect(14, 0xDDE7E7E7, topLeft, topRight, bottomRight, bottomLeft);
    // The pressed entry must come before the empty state set, because a StateListDrawable uses the
    // first matching entry and an empty set matches every state.
    selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
    selector.addState(new int[]{}, normal);
    AppMethodBeat.o(20638);
    return selector;
  }

  public Drawable createRoundRect(int corner, int color, boolean topLeft, boolean topRight, boolean bottomRight,

                                  boolean bottomLeft) {
    PatchResult patchResult8 = PatchDispatcher.dispatch(new Object[]{new Integer(corner), new Integer(color), new Boolean(topLeft), new Boolean(topRight), new Boolean(bottomRight), new Boolean(bottomLeft)}, this, false, 4056, 9);
    if (patchResult8.isSupported) {
      return (Drawable) patchResult8.result;
    }
    AppMethodBeat.i(20640);
    float leftTop = 0;
    float leftBottom = 0;
    float rightBottom = 0;
    float rightTop = 0;
    // The radius is converted to pixels, for example 14 dp at density 3 becomes 42.
    corner = dp2px(getContext(), corner);
    if (topLeft) {
      leftTop = corner;
    }
    if (topRight) {
      rightTop = corner;
    }
    if (bottomRight) {
      rightBottom = corner;
    }
    if (bottomLeft) {
      leftBottom = corner;
    }
    // RoundRectShape takes eight radii as x,y pairs clockwise from top-left, so each corner value
    // appears twice; null inset and inner radii give a filled shape.
    Drawable drawable = new ShapeDrawable(new RoundRectShape(
        new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom,
            leftBottom, leftBottom}, null, null));
    ((ShapeDrawable) drawable).getPaint().setColor(color);
    AppMethodBeat.o(20640);
    return drawable;
  }

  public void show(FragmentManager manager) {
    if (PatchDispatcher.dispatch(new Object[]{manager}, this, false, 4056, 10).isSupported) {
      return;
    }
    AppMethodBeat.i(20642);
    // Calling show while already added does nothing, so the fragment is not added twice under the
    // "BOTTOM_MENU" tag.
    if (!isAdded()) {
      show(manager, "BOTTOM_MENU");
    }
    AppMethodBeat.o(20642);
  }

  private void adjustPeekHeight() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 4056, 13).isSupported) {
      return;
    }
    AppMethodBeat.i(20648);
    behavior.setPeekHeight(container.getHeight());
    AppMethodBeat.o(20648);
  }

  @Override
  public void onClick(View view) {
    if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 4056, 12).isSupported) {
      return;
    }
    AppMethodBeat.i(20647);

    // Views without a tag return without dismissing; a tagged row runs its stored listener, if
    // any, and then always dismisses the menu.
    Object objTag = view.getTag();
    if (objTag == null) {
      AppMethodBeat.o(20647);
      return;
    }
    // String.valueOf turns the Integer tag into the same string key addItemFull stored.
    String tag = String.valueOf(objTag);
    if (listeners.get(tag) != null) {
      listeners.get(tag).onClick(view);
    }
    dismiss();
    AppMethodBeat.o(20647);
  }
}
