/*
 * Shows a small fixed-size badge holding a gender text and an age text, styled by whether the
 * gender string is "1". The constructors run initView, which inflates the child layout and sets
 * the badge to 13 dp square; onMeasure then forces that exact size whatever the parent asks. The
 * gender setters all end in updateGenderAndAge, which hides the badge unless the gender is "0" or
 * "1"; otherwise it hides the age, styles the gender and resets the width. formatAge and
 * getDigitText turn an age into localized digit strings. Most methods run the PatchDispatcher
 * check first and return early when it reports isSupported.
 */
package com.bx.bxui.biz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.ids.ColorIds;
import app.resource.ids.DrawableIds;
import app.resource.ids.LayoutIds;
import app.resource.ids.StringIds;
import app.resource.ids.ViewIds;

import app.text2.DensityUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

public class GenderAgeView extends LinearLayout {

    /**
     * Children of the inflated layout, found by id in initView. Any access before initView has run
     * sees null.
     */
    public TextView ageView;
    public TextView genderView;

    /**
     * The exact pixel size that onMeasure passes on. Both start at 13 dp, and only the width has a
     * setter.
     */
    public int viewWidth;
    public int viewHeight;

    public GenderAgeView(Context context) {
        this(context, null);
    }

    public GenderAgeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GenderAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(73841);

        // Runs before the edit-mode check, so the child views also exist in layout previews.
        initView(context, attrs);

        if (isInEditMode()) {
            AppMethodBeat.o(73841);
            return;
        }

        AppMethodBeat.o(73841);
    }


    public void initView(Context context, AttributeSet attrs) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, attrs}, this, false, 3266, 0);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73843);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // attachToRoot is true, so the inflated children go straight into this horizontal,
        // centered LinearLayout.
        LayoutInflater.from(context).inflate(LayoutIds.gender_age_view, this, true);
        genderView = findViewById(ViewIds.gender_text);
        ageView = findViewById(ViewIds.age_text);
        // Converted to pixels by DensityUtils.dp2px. onMeasure reads these values in place of the
        // parent's spec.
        this.viewWidth = DensityUtils.dp2px(13);
        this.viewHeight = DensityUtils.dp2px(13);
        AppMethodBeat.o(73843);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, false, 3266, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73844);

        // Both dimensions use EXACTLY, so the badge always measures viewWidth by viewHeight,
        // whatever specs it receives and whatever its text needs.
        super.onMeasure(MeasureSpec.makeMeasureSpec(this.viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(this.viewHeight, MeasureSpec.EXACTLY));
        AppMethodBeat.o(73844);
    }

    /** The gender (1 male, 0 female) of a card; as with updateGenderAndAge, only the gender shows. */
    public void setGenderAge(int gender, int age) {
        // The age argument is not used. The int gender becomes a string: for example, 1 gives "1",
        // while 2 gives "2", which hides the badge.
        updateGenderAndAge(String.valueOf(gender), age);
    }

    public void setGenderAndAge(final int genderAndage) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(genderAndage)}, this, false, 3266, 2);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73846);

        // String.valueOf turns 0 into "0", so int and string callers go through the same "0"/"1"
        // test.
        setGenderAndAge(String.valueOf(genderAndage));

        AppMethodBeat.o(73846);
    }

    /**
     * 仅仅 显示性别
     */
    public void setGenderAndAge(String gender) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{gender}, this, false, 3266, 3);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73848);

        // -1 fills the age slot, and updateGenderAndAge does not read it.
        updateGenderAndAge(gender, -1);

        AppMethodBeat.o(73848);
    }


    public final void setViewWidth(int padding){
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(padding)}, this, false, 3266, 6);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73852);
        // Only a changed width triggers requestLayout, so repeated calls with the same value cost
        // no layout pass. The new width takes effect at the next onMeasure.
        if (this.viewWidth != padding){
            viewWidth = padding;
            requestLayout();
        }
        AppMethodBeat.o(73852);
    }

    /**
     * 只显示性别并隐藏年龄；性别不是 "0" 或 "1" 时隐藏整个控件
     */
    public void updateGenderAndAge(String gender, int age) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{gender, new Integer(age)}, this, false, 3266, 5);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73851);

        // A null gender fails both equals checks and hides the badge, like any other string such
        // as "2".
        if (!"1".equals(gender) && !"0".equals(gender)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // The age view is hidden on every visible update, so the age argument never reaches
            // setAge from here.
            hideAge();

            setGender(gender);
            // 刷新View容器
            setViewWidth(DensityUtils.dp2px(13));
        }
        AppMethodBeat.o(73851);
    }


    /**
     * 隐藏年龄
     */
    public final void hideAge() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3266, 8);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73856);
        ageView.setVisibility(GONE);
        AppMethodBeat.o(73856);
    }

    private void setAge(int age) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(age)}, this, false, 3266, 9);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73857);
        // Makes the age visible again before filling it with the clamped, localized digits from
        // formatAge.
        ageView.setVisibility(VISIBLE);
        ageView.setText(formatAge(age));
        AppMethodBeat.o(73857);
    }

    private void setGender(String gender) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{gender}, this, false, 3266, 10);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73858);
        genderView.setVisibility(VISIBLE);
        // Only "1" takes the first style. "0" and any other value get the second, though
        // updateGenderAndAge passes only "0" or "1".
        if ("1".equals(gender)) {
            setBackgroundResource(DrawableIds.gender_one_bg);
            genderView.setText(StringIds.gender_one_label);
            genderView.setTextColor(LuxResourcesKt.getColor(ColorIds.gender_one_text));
            // The age text color is set along with the gender color, so an age shown later matches
            // the badge style.
            ageView.setTextColor(LuxResourcesKt.getColor(ColorIds.gender_one_text));
        } else {
            setBackgroundResource(DrawableIds.gender_other_bg);
            genderView.setText(StringIds.gender_other_label);
            genderView.setTextColor(LuxResourcesKt.getColor(ColorIds.gender_other_text));
            ageView.setTextColor(LuxResourcesKt.getColor(ColorIds.gender_other_text));
        }
        AppMethodBeat.o(73858);
    }


    // 拆分年龄的数字
    public final String formatAge(int age) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{age}, this, false, 3266, 11);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(73859);

        // Clamps the age to 18..99 before splitting it: for example, 150 becomes 99 and 5 becomes
        // 18, so the text is always two digits.
        if (age >= 100) {
            age = 99;
        }
        if (age < 18) {
            age = 18;
        }

        String ageText  = "";
        if (age >= 10) {
            // Tens, then units, each looked up separately. For example, 42 gives the digit_4 text
            // followed by the digit_2 text, and 18 gives digit_1 then digit_8.
            ageText = getDigitText(age / 10) + getDigitText(age % 10);
        } else {
            ageText = getDigitText(age);
        }
        AppMethodBeat.o(73859);
        return ageText;
    }

    public final String getDigitText(int number) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(number)}, this, false, 3266, 12);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(73860);
        int resId;
        // Values 0 to 9 pick their own string resource. Anything else, such as 10 or -1, falls
        // through to digit_0.
        switch (number) {
            case 1:
                resId = StringIds.digit_1;
                break;
            case 2:
                resId = StringIds.digit_2;
                break;
            case 3:
                resId = StringIds.digit_3;
                break;
            case 4:
                resId = StringIds.digit_4;
                break;
            case 5:
                resId = StringIds.digit_5;
                break;
            case 6:
                resId = StringIds.digit_6;
                break;
            case 7:
                resId = StringIds.digit_7;
                break;
            case 8:
                resId = StringIds.digit_8;
                break;
            case 9:
                resId = StringIds.digit_9;
                break;
            case 0:
            default:
                resId = StringIds.digit_0;
                break;
        }

        // Resolved through the view's resources, so the text follows the current configuration's
        // locale.
        String digitText = getResources().getString(resId);
        AppMethodBeat.o(73860);
        return digitText;
    }


    public void setAgeSize(int size) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{size}, this, false, 3266, 13);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73862);
        // The int widens to float, and TextView.setTextSize(float) treats it as scaled pixels.
        ageView.setTextSize(size);
        AppMethodBeat.o(73862);
    }


    @Override
    public void onFinishInflate() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 3266, 14);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73863);
        super.onFinishInflate();
        if (isInEditMode()) {
            AppMethodBeat.o(73863);
            return;
        }
        AppMethodBeat.o(73863);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, false, 3266, 15);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(73865);
        super.onLayout(changed, l, t, r, b);
        if (isInEditMode()) {
            AppMethodBeat.o(73865);
            return;
        }
        AppMethodBeat.o(73865);
    }
}
