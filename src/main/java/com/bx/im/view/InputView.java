/*
 * Renders a chat input bar: a text field, a send button that widens or narrows with the text, an
 * emotion button, and a row of up to six tool tabs. Typing runs through a text watcher that
 * forwards each edit to TextChangeListener and, after a 100 ms debounce, animates the send
 * button's width. Tab and emotion clicks first ask InputItemListener whether to intercept and then
 * whether to select. The selection is kept in currentItemVo, and the tab check marks and emotion
 * icon are redrawn from it. Keyboard show and hide events use that same selection to decide
 * whether the attached panel is made invisible or gone.
 */
package com.bx.im.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.ToolAction;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.common.IconfontTextView;
import com.velvatra.android.keyboard.view.PanelFrameLayout;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lib.reddot.view.BadgeView;

import keyboard.KeyboardViewHelper;

import java.util.List;

import panel.KeyboardHeightTarget;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import keyboard.TextViewUtils;
import app.text2.DensityUtils;

/**
 * 聊天输入框：输入框、发送按钮、表情按钮以及底部tab列表
 */
public class InputView extends FrameLayout implements KeyboardHeightTarget {

    //输入框发送按钮展开动画参数
    public static int maxExpandWidth;
    /**
     * Both widths are static, so every init call overwrites them and all instances share the
     * values from the last one built; the label on the send button shows only while its width is
     * above expandThreshold.
     */
    public static int expandThreshold;
    /** 键盘高度 */
    public int keyboardHeight;
    /** tab列表选中的 */
    public ToolAction currentItemVo;
    /** tab列表展示对象列表 */
    public List<ToolAction> itemVoList;
    /** tab列表 */
    public LinearLayout tabLayout;

    /**
     * Every view field is filled by init from the inflated layout, so methods that touch these
     * fields need init to have run to completion.
     */
    public EditText              inputEditText;        //输入框
    public TextView              limitTextView;        //发送按钮上的文字
    public FrameLayout           expandLayout;         //输入框发送按钮的布局容器
    public FrameLayout           emotionButton;                //展示表情面板的按钮
    public IconfontTextView    emotionIcon;
    /**
     * Stands for the emotion button in the click and selection path, which always calls it with
     * index -1, so no tab position ever matches it.
     */
    public ToolAction            emotionItemVo;        //系统自带的button扩展（emotion）
    public BadgeView             badgeView;            //emotion的RedPointView

    public PanelFrameLayout      panelView;
    public InputListener         inputListener;        //发送消息接口
    public InputItemListener     inputItemListener;    //底部扩展功能点的监听
    public KeyboardActionListener keyboardActionListener;
    public TextChangeListener    textChangeListener;

    /**
     * Runs 100 ms after the last edit and expands the send button when the field has text or
     * collapses it when the field is empty.
     */
    public Runnable textChangedRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchDispatcher.dispatch(new Object[0], this, false, 507, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(130439);
            if (inputEditText == null) {
                AppMethodBeat.o(130439);
                return;
            }
            animateWidth(inputEditText.length() != 0);
            AppMethodBeat.o(130439);
        }
    };

    /**
     * Each constructor calls init, so the layout is inflated and wired however the view is
     * created.
     */
    public InputView(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(130462);
        init(context);
        AppMethodBeat.o(130462);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(130463);
        init(context);
        AppMethodBeat.o(130463);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(130465);
        init(context);
        AppMethodBeat.o(130465);
    }

    /**
     * This four-argument FrameLayout constructor exists only from API 21 on, hence the annotation.
     */
    @TargetApi(21)
    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(130467);
        init(context);
        AppMethodBeat.o(130467);
    }

    @Override
    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * Inflates the layout into this view, resolves the child views and the two expand widths, and
     * wires the text watcher and the send and emotion clicks; if the dispatcher reports the call
     * as handled, it returns before any of this and every view field stays null.
     */
    public void init(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 508, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130469);
        LayoutInflater.from(context).inflate(LayoutResIds.viewInput, this, true);
        maxExpandWidth = DensityUtils.dp2px(76F);
        expandThreshold = DensityUtils.dp2px(54F);
        inputEditText = (EditText) findViewById(ViewIds.inputEditText);
        limitTextView = (TextView) findViewById(ViewIds.limitTextView);
        expandLayout = (FrameLayout) findViewById(ViewIds.expandLayout);
        TextViewUtils.boldText(limitTextView);
        emotionIcon = findViewById(ViewIds.emotionIcon);
        emotionButton = findViewById(ViewIds.emotionButton);
        badgeView = (BadgeView) findViewById(ViewIds.badgeView);
        tabLayout = (LinearLayout) findViewById(ViewIds.tabLayout);

        inputEditText.addTextChangedListener(new TextWatcher() {
            // Holds the start and count from the last onTextChanged so that afterTextChanged,
            // which receives neither, can pass them on; for example, typing one character at
            // offset 3 stores start 3 and count 1.
            private int count, start; // 即将输入的count个字符替换掉 待更改文本中的start位置

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 506, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(130432);
                // Removing the pending run before posting again debounces the animation, so a
                // burst of keystrokes gives one width change 100 ms after the last one.
                removeCallbacks(textChangedRunnable);
                postDelayed(textChangedRunnable, 100);

                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(getContext(), e, start, count);
                }
                AppMethodBeat.o(130432);
            }
        });

        expandLayout.setOnClickListener(v -> onSendClick(v));

        // 系统自带tab添加
        emotionItemVo = new ToolAction("emotion_action", IconStyle.EMOJI);

        emotionButton.setOnClickListener(v -> onEmotionIconClick(v));

        AppMethodBeat.o(130469);
    }

    /**
     * 通过名字选择一个item
     */
    public void selectTabByName(String actionName) {
        if (PatchDispatcher.dispatch(new Object[]{actionName}, this, false, 508, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(130487);
        int targetIndex = -1;
        int size = itemVoList.size();
        for (int index = 0; index < size; index++) {
            if (itemVoList.get(index) != null && TextUtils.equals(actionName, itemVoList.get(index).key)) {
                targetIndex = index;
                break;
            }
        }
        if (targetIndex < 0) {
            AppMethodBeat.o(130487);
            return;
        }

        final int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = tabLayout.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            // The cast relies on every child carrying the Integer tag that bindItems sets.
            int tag = (int) childAt.getTag();
            if (tag == 5) {
                tag = itemVoList.size() - 1;
            }
            if (targetIndex == tag) {
                // performClick goes through the normal tab click, so interception, selection and
                // badge clearing all apply.
                childAt.performClick();
                break;
            }
        }
        AppMethodBeat.o(130487);
    }

    /**
     * 获取最后一个tabview的宽度
     */
    public int getChildTabWidth() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 508, 12);
        if (patchResult.isSupported) {
            return (int) patchResult.result;
        }
        AppMethodBeat.i(130497);
        int childCount = tabLayout.getChildCount();
        if (childCount == 0) {
            AppMethodBeat.o(130497);
            return 0;
        }
        int childTabWidth = tabLayout.getChildAt(childCount - 1).getWidth();
        AppMethodBeat.o(130497);
        return childTabWidth;
    }

    public ToolAction getCurrentItemVo() { return currentItemVo; }

    public EditText getInputView() { return inputEditText; }

    public int getKeyboardHeight() { return keyboardHeight; }

    @Override
    public void onKeyboardShowing(boolean isShowing) {
        if (PatchDispatcher.dispatch(new Object[]{isShowing}, this, false, 508, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(130495);
        //不在这个界面了 忽略键盘
        if (!hasFocus() && isShowing) {
            AppMethodBeat.o(130495);
            return;
        }
        if (keyboardActionListener != null) {
            keyboardActionListener.onKeyboardStateChanged(keyboardHeight, isShowing);
        }

        if (isShowing) {
            clearSelection();
            if (inputListener != null) {
                inputListener.onInputOpened();
            }
            if (panelView != null) {
                panelView.setVisibility(View.INVISIBLE);
            }
        } else if (currentItemVo == null) {
            if (panelView != null) {
                panelView.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(130495);
    }

    /**
     * 事件hook - 点击发送按钮（窄长按钮）
     */
    private void onSendClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 508, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(130510);
        sendInputText();
        AppMethodBeat.o(130510);
    }

    /**
     * 切换底部表情面板
     */
    private void onEmotionIconClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 508, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(130507);
        if (!isItemClickIntercepted(-1, view, emotionItemVo)) {
            badgeView.hide();
            handleItemClick(-1, view, emotionItemVo);
        }
        AppMethodBeat.o(130507);
    }

    /**
     * 动画效果 更改输入框发送按钮的宽度
     */
    private void onExpandAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchDispatcher.dispatch(new Object[]{valueAnimator}, this, false, 508, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(130506);
        if (expandLayout == null) {
            AppMethodBeat.o(130506);
            return;
        }
        int value = (int) valueAnimator.getAnimatedValue();
        if (value < 0) {
            value = 0;
        } else if (value > maxExpandWidth) {
            value = maxExpandWidth;
        }
        if (value > expandThreshold) {
            limitTextView.setVisibility(VISIBLE);
        } else {
            limitTextView.setVisibility(GONE);
        }

        //根据宽度比例更改透明度
        float alpha = value * 1f / maxExpandWidth;
        float endAlpha = 0.8f;
        if (alpha > endAlpha) {
            alpha = 1;
        }
        // Writing the width into the existing params object has no effect until requestLayout
        // runs.
        ViewGroup.LayoutParams params = expandLayout.getLayoutParams();
        params.width = value;
        expandLayout.setAlpha(alpha);
        expandLayout.requestLayout();
        AppMethodBeat.o(130506);
    }

    /**
     * 动态添加的touchView添加事件
     */
    private void onTabClick(int index, ToolAction item, CheckableRedLayout self, View v) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index), item, self, v}, this, false, 508, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(130502);
        if (!isItemClickIntercepted(index, v, item)) {
            handleItemClick(index, v, item);
            if (!TextUtils.isEmpty(item.badge)) {
                self.clearBadge();
            }
        }
        AppMethodBeat.o(130502);
    }

    /**
     * 统一展示底部Panel的交互逻辑
     */
    public final void handleItemClick(int index, View v, ToolAction actionItem) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index), v, actionItem}, this, false, 508, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(130470);
        if (inputItemListener != null) {
            boolean select = inputItemListener.onItemSelected(index, v, actionItem);
            if (select) {
                currentItemVo = actionItem;
            } else {
                currentItemVo = null;
            }
            //更新tab高亮
            updateTabCheckState(index, actionItem, currentItemVo);

            if (emotionButton == v) {
                emotionIcon.setText(select ? StringIds.emotionIconSelected : StringIds.emotionIconNormal);
                if (!select) {
                    KeyboardViewHelper.invisibleAndHideKeyboard(panelView, inputEditText);
                }
            } else {
                emotionIcon.setText(StringIds.emotionIconNormal);
            }
        }
        AppMethodBeat.o(130470);
    }

    /**
     * 当客户端拦截不让转换
     */
    public final boolean isItemClickIntercepted(int index, View v, ToolAction actionItem) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(index), v, actionItem}, this, false, 508, 2);
        if (patchResult.isSupported) {
            return (boolean) patchResult.result;
        }
        AppMethodBeat.i(130472);
        if (inputItemListener != null) {
            boolean intercepted = inputItemListener.onItemIntercept(index, v, actionItem);
            AppMethodBeat.o(130472);
            return intercepted;
        }
        AppMethodBeat.o(130472);
        return false;
    }

    //执行输入框发送按钮的宽窄动画
    public final void animateWidth(boolean isActivated) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isActivated)}, this, false, 508, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(130474);
        if (expandLayout == null || expandLayout.getLayoutParams() == null) {
            AppMethodBeat.o(130474);
            return;
        }
        int end = 0;
        if (isActivated) {
            end = maxExpandWidth;
        }
        int start = expandLayout.getLayoutParams().width;
        if (end == start) {
            AppMethodBeat.o(130474);
            return;
        }
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.setDuration(200);
        va.addUpdateListener(value -> onExpandAnimationUpdate(value));
        va.start();
        AppMethodBeat.o(130474);
    }

    //清除底部菜单选中效果
    public void clearSelection() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 508, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(130491);
        //清除当前选中项
        currentItemVo = null;
        //所有tab取消选中
        final int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabLayout.getChildAt(i);
            if (child instanceof CheckableRedLayout) {
                CheckableRedLayout checkable = (CheckableRedLayout) child;
                checkable.setChecked(false);
            }
        }

        if (emotionIcon != null) {
            emotionIcon.setText(StringIds.emotionIconNormal);
        }
        AppMethodBeat.o(130491);
    }

    //设置底部弹出面板联动时的监听回调
    public void setKeyboardActionListener(KeyboardActionListener listener) {
        this.keyboardActionListener = listener;
    }

    public void setOnInputItemListener(InputItemListener listener) {
        this.inputItemListener = listener;
    }

    public void setOnInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setPanelView(PanelFrameLayout panelView) {
        this.panelView = panelView;
    }

    //触发发送消息文字
    public final void sendInputText() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 508, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(130473);
        String inputText = inputEditText.getText().toString();
        if (inputListener != null) {
            boolean result = inputListener.onSendText(inputText);
            if (result) { inputEditText.setText(""); }
        }
        AppMethodBeat.o(130473);
    }

    /**
     * 初始化底部菜单Tabs
     */
    public void bindItems(PanelFrameLayout panelView, List<ToolAction> itemList) {
        if (PatchDispatcher.dispatch(new Object[]{panelView, itemList}, this, false, 508, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(130479);
        this.panelView = panelView;
        if (itemList == null || itemList.size() == 0) {
            tabLayout.setVisibility(GONE);
            AppMethodBeat.o(130479);
            return;
        }
        tabLayout.removeAllViews();
        itemVoList = itemList;

        // Spacing fills the screen width left after the tabs and a 33 dp allowance. With a 1080 px
        // screen at 3x density, six 93 px tabs and a 99 px allowance give (1080 - 558 - 99) / 5 =
        // 84 px of start margin each, using integer division.
        int itemCount = Math.min(itemList.size(), 6);
        int width = DensityUtils.dp2px(31.0F);
        int height = DensityUtils.dp2px(38.0F);
        //每个Item之间的间距,（屏宽）
        int itemOff = itemCount > 1
                ? (DensityUtils.getScreenWidth() - width * itemCount
                - DensityUtils.dp2px(33.0F)) / (itemCount - 1)
                : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMarginStart(itemOff);

        for (int index = 0; index < itemCount; index++) {
            //只显示6个Item, =5时，取itemList的末尾
            final int realPosition = index == 5 ? itemList.size() - 1 : index;
            LinearLayout.LayoutParams childLayoutParams = params;
            // The first tab gets its own params without the start margin; every later tab shares
            // the one margined params object.
            if (index == 0) {
                childLayoutParams = new LinearLayout.LayoutParams(width, height);
            }
            ToolAction item = itemVoList.get(realPosition);
            CheckableRedLayout checkableView = new CheckableRedLayout(getContext());
            checkableView.setDuplicateParentStateEnabled(true);
            checkableView.setCheckableResource(item);
            // The tag is the tab position, not the list position. selectTabByName maps it to a
            // list index before comparing, and the click passes this same position to the listeners.
            checkableView.setTag(index);
            final int frontIndex = index;
            checkableView.setOnClickListener(v -> onTabClick(frontIndex, item, checkableView, v));
            tabLayout.addView(checkableView, childLayoutParams);
        }
        tabLayout.setVisibility(VISIBLE);
        AppMethodBeat.o(130479);
    }

    /**
     * 根据tab的选中状态刷新其颜色
     */
    public void toggleTabCheckedState() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 508, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(130483);
        final int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabLayout.getChildAt(i);
            if (child instanceof CheckableRedLayout) {
                CheckableRedLayout checkable = (CheckableRedLayout) child;
                if (checkable.isChecked()) {
                    checkable.applySelectColor();
                } else {
                    checkable.applyDefaultColor();
                }
            }
        }
        AppMethodBeat.o(130483);
    }

    /**
     * 刷新tabView的主题颜色
     */
    public void refreshTabStates() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 508, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(130481);
        final int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabLayout.getChildAt(i);
            if (child instanceof CheckableRedLayout) {
                CheckableRedLayout checkable = (CheckableRedLayout) child;
                checkable.applyThemeColor();
            }
        }
        AppMethodBeat.o(130481);
    }

    /**
     * 更新Tab的RedPoint
     */
    public void updateBadge(int realPosition, int badge) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(realPosition), new Integer(badge)}, this, false, 508, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(130500);
        final int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabLayout.getChildAt(i);
            if (child instanceof CheckableRedLayout) {
                CheckableRedLayout checkable = (CheckableRedLayout) child;
                boolean doneRequest = realPosition != i;
                if (!doneRequest) {
                    if (badge > 0) {
                        checkable.showLabel(String.valueOf(badge));
                        break;
                    } else {
                        checkable.hideLabel();
                        break;
                    }
                }
            }
        }
        AppMethodBeat.o(130500);
    }

    /**
     * Checks only the tab at index, and only when data is checkable and checkedItem is non-null;
     * every other tab is unchecked. The emotion path's index -1 therefore unchecks every tab.
     */
    public void updateTabCheckState(int index, @NonNull ToolAction data, @Nullable ToolAction checkedItem) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index), data, checkedItem}, this, false, 508, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(130489);
        final int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabLayout.getChildAt(i);
            if (child instanceof CheckableRedLayout) {
                CheckableRedLayout checkable = (CheckableRedLayout) child;
                if (index == i && data.checkable) {
                    checkable.setChecked(checkedItem != null);
                } else {
                    checkable.setChecked(false);
                }
            }
        }
        AppMethodBeat.o(130489);
    }

    /**
     * 底部弹出面板联动时的监听回调
     */
    public interface KeyboardActionListener {
        void onKeyboardStateChanged(int keyboardHeight, boolean isShowing);
    }

    /**
     * 监听发送消息与输入框打开
     */
    public interface InputListener {
        /**
         * Returning true makes sendInputText clear the input field.
         */
        boolean onSendText(String message);

        void onInputOpened();
    }

    /**
     * 监听底部的菜单点击
     */
    public interface InputItemListener {
        /**
         * onItemSelected returning true makes the item the current selection; onItemIntercept
         * returning true stops the click before any selection change.
         */
        boolean onItemSelected(int index, View view, ToolAction itemVo);

        boolean onItemIntercept(int index, View view, ToolAction itemVo);
    }

    /**
     * 监听文本变化
     */
    public interface TextChangeListener {
        /**
         * start and newone are the start offset and the inserted character count from the most
         * recent onTextChanged.
         */
        void onTextChanged(Context context, Editable obj, int start, int newone);
    }
}
