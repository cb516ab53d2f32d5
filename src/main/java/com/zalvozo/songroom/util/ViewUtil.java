/*
 * Static helpers for a song room's seat row and its list views. One group sizes seats from a total
 * row width in pixels: getSmallWidth splits the row into eight equal slots with seven fixed gaps,
 * and the big-seat width and both spacing values are derived from that small width. A second group
 * merges lists of CRoomSeatModel, either reporting which indexes changed or copying fields from
 * fresh models onto the current ones, mostly by editing the models passed in. The rest set up
 * RecyclerView layout managers, scroll to a position, tint a text view, and check whether the
 * current user appears in a list.
 */
package com.zalvozo.songroom.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.entity.ApiUserInfo;
import com.zalvozo.songroom.entity.CRoomSeatModel;
import com.zalvozo.songroom.usermanage.ChatRoomUserManager;

import adapter.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import app.text2.DensityUtils;

import androidx.core.graphics.ColorUtils;

/**
 * Function: 视图工具类
 *
 */
public class ViewUtil {

    /**
     * 根据分辨率 --  所以view宽度相等
     */
    private static final int PER_COUNT = 8;

    /**
     * 分割线 多宽
     */
    private static final float D = 8;

    /**
     * 间隔数
     */
    private static final int DeL_COUNT = PER_COUNT - 1;

    /**
     * 获取：正常麦位宽度
     *
     * @param context context
     * @param width   width
     * @return 麦位宽度
     */
    public static int getSmallWidth(Context context, int width) {
        AppMethodBeat.i(24258);
        // A zero width, as before layout, returns 0 at once; otherwise subtracting the gaps would
        // yield a negative size.
        if (width == 0) {
            AppMethodBeat.o(24258);
            return 0;
        }
        // Seven gaps of D dp are converted to pixels and removed, and the rest is split eight
        // ways. For example, width 1080 at density 3 gives 24 px gaps, so 1080 - 168 = 912 and 912
        // / 8 = 114. Integer division drops any remainder.
        int innerWidth = width - DensityUtils.dp2px(context, D) * DeL_COUNT;
        AppMethodBeat.o(24258);
        return innerWidth / PER_COUNT;
    }


    /**
     * 大麦位宽度 ：1.67 倍 小麦位
     *
     * @param context context
     * @param width   总宽度
     * @return 大麦位宽度
     */
    public static int getBigWidth(Context context, int width) {
        AppMethodBeat.i(24259);
        if (width == 0) {
            AppMethodBeat.o(24259);
            return 0;
        }
        int smallWidth = getSmallWidth(context, width);
        // The cast truncates, so a small width of 114 gives 190.38, stored as 190. getBigInterval
        // and getBeforeInterval repeat the same factor, so changing it here alone would make them
        // disagree.
        int bigWidth = (int) (smallWidth * 1.67);
        AppMethodBeat.o(24259);
        return bigWidth;
    }

    /**
     * 大小麦位间距
     *
     * @param context context
     * @param width   总宽度
     * @return 大小麦位间距
     */
    public static int getBigInterval(Context context, int width) {
        AppMethodBeat.i(24261);
        if (width == 0) {
            AppMethodBeat.o(24261);
            return 0;
        }
        int smallWidth = getSmallWidth(context, width);
        int bigWidth = (int) (smallWidth * 1.67);
        // Leftover width after seven small seats and one big seat is split over five gaps. With
        // 1080, 114 and 190 that is (1080 - 988) / 5 = 18.
        int bigInterval = (width - (smallWidth * DeL_COUNT + bigWidth)) / (PER_COUNT - 3);
        AppMethodBeat.o(24261);
        return bigInterval;
    }

    /**
     * 大小麦位间距
     *
     * @param context context
     * @param width   总宽度
     * @return 大小麦位间距
     */
    public static int getBeforeInterval(Context context, int width) {
        AppMethodBeat.i(24263);
        if (width == 0) {
            AppMethodBeat.o(24263);
            return 0;
        }
        int smallWidth = getSmallWidth(context, width);
        int bigWidth = (int) (smallWidth * 1.67);
        // Same leftover as getBigInterval but split over six gaps. In the running example that
        // gives (1080 - 988) / 6 = 15.
        int beforeInterval = (width - (smallWidth * DeL_COUNT + bigWidth)) / (PER_COUNT - 2);
        AppMethodBeat.o(24263);
        return beforeInterval;
    }


    /**
     * 获取 前后两次连麦数据列表 变化的下标位
     *
     * @param oldList   老数据
     * @param payloads  新数据
     * @return 下标位
     */
    public static ArrayList<Integer> getChangeArray(List<CRoomSeatModel> oldList, List<CRoomSeatModel> payloads) {
        AppMethodBeat.i(24267);
        //变化的下标集合
        ArrayList<Integer> diff = new ArrayList<>();
        // Only the new list is walked. Indexes past the end of oldList always count as changed,
        // while entries missing from the end of payloads produce no index.
        for (int i = 0; i < payloads.size(); i++) {
            if (oldList.size() <= i) {
                diff.add(i);
            } else if (CRoomSeatModel.isChange(oldList.get(i), payloads.get(i))) {
                diff.add(i);
            }

        }
        AppMethodBeat.o(24267);
        return diff;
    }

    /**
     * 用新的试音数据 更新老数据列表
     *
     * @param oldArray   老数据
     * @param changeArray  新数据
     * @return 更新后的列表
     */
    public static List<CRoomSeatModel> getFYChangeArray(List<CRoomSeatModel> oldArray, ArrayList<CRoomSeatModel> changeArray) {
        AppMethodBeat.i(24271);
        List<CRoomSeatModel> newArray = new ArrayList();
        // A null or empty update returns the very same oldArray instance, not a copy.
        if (changeArray == null || changeArray.size() == 0) {
            AppMethodBeat.o(24271);
            return oldArray;
        }
        // Output keeps oldArray's order and length. A model with a uid takes auditionState and
        // isMute from the first update carrying the same uid. These fields are written onto the
        // existing objects, so the models inside oldArray change too.
        for (int i = 0; i < oldArray.size(); i++) {
            CRoomSeatModel oldModel = oldArray.get(i);
            if (oldModel == null || TextUtils.isEmpty(oldModel.uid)) {
                newArray.add(oldModel);
            } else {
                for (int j = 0; j < changeArray.size(); j++) {
                    CRoomSeatModel changeModel = changeArray.get(j);
                    if (changeModel == null) {
                        continue;
                    }

                    if (oldModel.uid.equals(changeModel.uid)) {
                        oldModel.auditionState = changeModel.auditionState;
                        oldModel.isMute = changeModel.isMute;
                        break;
                    }
                }

                newArray.add(oldModel);

            }

        }

        AppMethodBeat.o(24271);
        return newArray;
    }

    /**
     * 修改麦位数据
     *
     * @param oldModel  老数据
     * @param uid  uid
     * @param changeArray  数据列表
     * @return 新的麦位数据
     */
    public static CRoomSeatModel getSingerSeatModel(CRoomSeatModel oldModel, String uid, List<CRoomSeatModel> changeArray) {
        AppMethodBeat.i(24274);
        // Works on a copy, so the seat passed in is untouched. If no entry in changeArray has this
        // uid, the copy keeps the old identity. A null uid matches an entry whose uid is also
        // null, since TextUtils.equals treats two nulls as equal.
        CRoomSeatModel newModel = CRoomSeatModel.copyModel(oldModel);

        for (int j = 0; j < changeArray.size(); j++) {
            CRoomSeatModel changeModel = changeArray.get(j);
            if (changeModel == null) {
                continue;
            }

            if (TextUtils.equals(uid, changeModel.uid)) {
                newModel.uid = changeModel.uid;
                newModel.setAccId(changeModel.accId);
                newModel.setUserInfo(ApiUserInfo.copyUserInfo(changeModel.getUserInfo()));
                break;
            }

        }

        AppMethodBeat.o(24274);
        return newModel;
    }

    /**
     * Returns the index of the first seat whose auditionState is 1, or -1 when there is none. Null
     * elements are not skipped, so one would throw here.
     */
    public static int getCurPos(List<CRoomSeatModel> oldArray) {
        AppMethodBeat.i(24280);
        for (int i = 0; i < oldArray.size(); i++) {
            CRoomSeatModel oldModel = oldArray.get(i);
            if (oldModel.auditionState == 1) {
                AppMethodBeat.o(24280);
                return i;
            }
        }
        AppMethodBeat.o(24280);
        return -1;
    }


    public static List<CRoomSeatModel> getSongSeatArray(List<CRoomSeatModel> array, List<CRoomSeatModel> changeArray) {
        AppMethodBeat.i(24278);
        List<CRoomSeatModel> newArray = new ArrayList();
        // Both lists must be the same size. If they differ, or changeArray is null, the input list
        // itself is returned unchanged.
        if (changeArray == null || changeArray.size() != array.size()) {
            AppMethodBeat.o(24278);
            return array;
        }
        for (int i = 0; i < array.size(); i++) {
            CRoomSeatModel oldModel = array.get(i);
            // Each seat is paired with the first update that shares its seatIndex. Seats with no
            // match, and null seats, are left out of the result, so it can be shorter than array.
            for (int j = 0; j < changeArray.size(); j++) {
                CRoomSeatModel changeModel = changeArray.get(j);
                if (oldModel == null || changeModel==null) {
                    continue;
                }
                if (TextUtils.equals(oldModel.seatIndex, changeModel.seatIndex)) {
                    // For the seat whose seatIndex is singer, the incoming uid is looked up among
                    // the current seats in array. A copy that takes that seat's uid, accId and
                    // user info replaces oldModel. Other seats are edited in place.
                    if (TextUtils.equals("singer", oldModel.seatIndex)) {
                        oldModel = getSingerSeatModel(oldModel, changeModel.uid, array);

                    }
                    // These six fields come from the update. Fields not listed, such as accId and
                    // user info on non-singer seats, keep their old values.
                    oldModel.uid = changeModel.uid;
                    oldModel.seatIndex = changeModel.seatIndex;
                    oldModel.seatUI = changeModel.seatUI;

                    oldModel.auditionState = changeModel.auditionState;
                    oldModel.isMute = changeModel.isMute;
                    oldModel.isOpenMic = changeModel.isOpenMic;

                    changeModel.getUserInfo().getIdentifierScheme();

                    newArray.add(oldModel);
                    break;
                }
            }

        }

        AppMethodBeat.o(24278);
        return newArray;
    }

    /**
     * 全局 的 RecyclerView 的初始化
     *
     * @param recyclerView recyclerView
     */
    public static void initRecyclerView(RecyclerView recyclerView) {
        AppMethodBeat.i(24232);
        // 实例化布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the view itself,
        // so it can skip a full relayout. Every init helper here sets it.
        recyclerView.setHasFixedSize(true);
        // add divider
        recyclerView.addItemDecoration(new ItemDivider(recyclerView.getContext(), 0));
        AppMethodBeat.o(24232);
    }

    /**
     * 全局 的 RecyclerView 的初始化
     *
     * @param recyclerView recyclerView
     * @param dividerColor color
     */
    public static void initRecyclerViewWithColor(
        RecyclerView recyclerView, int dividerColor) {
        AppMethodBeat.i(24235);
        // 实例化布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // add divider
        recyclerView.addItemDecoration(new ItemDivider(recyclerView.getContext(), dividerColor));
        AppMethodBeat.o(24235);
    }

    /**
     * 全局 的 RecyclerView 的初始化
     *
     * @param recyclerView recyclerView
     */
    public static void initRecyclerViewNoDivider(RecyclerView recyclerView) {
        AppMethodBeat.i(24238);
        // 实例化布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        AppMethodBeat.o(24238);
    }

    /**
     * 全局 的 RecyclerView 的初始化
     *
     * @param recyclerView recyclerView
     */
    public static void initRecyclerView(RecyclerView recyclerView, int orientation) {
        // orientation must be LinearLayoutManager.HORIZONTAL or VERTICAL, since setOrientation
        // throws on other values. Unlike initRecyclerView(RecyclerView), no divider is added.
        AppMethodBeat.i(24242);
        // 实例化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        //设置水平 和垂直
        layoutManager.setOrientation(orientation);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        AppMethodBeat.o(24242);
    }

    /**
     * 全局 的 RecyclerView 的初始化
     *
     * @param recyclerView recyclerView
     */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount) {
        // spanCount is the number of columns in this vertical grid, and GridLayoutManager rejects
        // values below 1.
        AppMethodBeat.i(24244);
        // 实例化布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        AppMethodBeat.o(24244);
    }

    /**
     * 移动 RecyclerView 到指定位置
     */
    public static void moveToPosition(RecyclerView mRecyclerView, int position) {
        AppMethodBeat.i(24249);
        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other
        // manager throws ClassCastException.
        LinearLayoutManager myLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstPosition = myLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = myLayoutManager.findLastVisibleItemPosition();
        //目标位置在第一个可见条目之前
        if (position <= firstPosition) {
            // smoothScrollToPosition only brings the item into view, so after scrolling it is not
            // necessarily at the top.
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastPosition) { //目标位置在可见范围内，按其顶部偏移滚动
            // Child views are indexed from the first visible item, so position minus firstPosition
            // picks the target's view. For example, first visible 10 and target 13 use child 3.
            // Scrolling by that view's top offset moves it to the top edge.
            int movePosition = position - firstPosition;
            int top = mRecyclerView.getChildAt(movePosition).getTop();
            //最后的移动
            mRecyclerView.smoothScrollBy(0, top);
        } else { //目标位置在最后一个可见条目之后
            mRecyclerView.smoothScrollToPosition(position);
        }
        AppMethodBeat.o(24249);
    }

    public static void setGradientDrawableAlphaStroke(TextView textView, String color) {
        AppMethodBeat.i(24252);
        // A radius of 0 gives square corners.
        setGradientDrawableAlphaStroke(textView, color, 0);
        AppMethodBeat.o(24252);
    }

    public static void setGradientDrawableAlphaStroke(TextView textView, String color, int radius) {
        AppMethodBeat.i(24255);
        // An empty colour leaves the view as it was, so getColor's default branch is never reached
        // from here.
        if (TextUtils.isEmpty(color)) {
            AppMethodBeat.o(24255);
            return;
        }
        int realColor = getColor(color);

        //填充色 透明度约 10%
        int solidColor;
        //描边色 中白50 %
        int strokeColor = ColorUtils.setAlphaComponent(realColor, 127);

        // Both alpha values replace, rather than scale, any alpha in the parsed colour. The text
        // below gets the colour as parsed.
        solidColor = ColorUtils.setAlphaComponent(realColor, 25);
        // The view's background must already be a GradientDrawable, such as one from a shape
        // resource, or the cast throws. That drawable is edited in place.
        GradientDrawable myGrad = (GradientDrawable) textView.getBackground();
        myGrad.setColor(solidColor);
        // The stroke width is 1 pixel, not dp.
        myGrad.setStroke(1, strokeColor);
        myGrad.setCornerRadius(radius);
        ViewCompat.setBackground(textView, myGrad);

        textView.setTextColor(realColor);
        AppMethodBeat.o(24255);
    }

    private static @ColorInt
    int getColor(String color) {
        AppMethodBeat.i(24257);
        // If parsing throws, 0 is returned, which is a fully transparent colour, and the stack
        // trace is only printed.
        int realColor = 0;
        try {
            if (TextUtils.isEmpty(color)) {
                // An empty string falls back to a fixed default colour.
                realColor = Color.parseColor("#1D9AFF");
            } else {
                // A missing leading # is added, so bare hex digits parse too.
                if (color.charAt(0) != '#') {
                    color = "#" + color;
                }
                realColor = Color.parseColor(color);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AppMethodBeat.o(24257);
        return realColor;
    }


    /**
     * Returns true only when some non-null entry's uid equals the current user's uid from
     * ChatRoomUserManager. A null or empty list gives false.
     */
    public static boolean isGodAudition(ArrayList<CRoomSeatModel> godAudition) {
        AppMethodBeat.i(24282);
        if (godAudition == null || godAudition.size() == 0) {
            AppMethodBeat.o(24282);
            return false;
        }

        for (int j = 0; j < godAudition.size(); j++) {
            CRoomSeatModel seatModel = godAudition.get(j);
            if (seatModel == null) {
                continue;
            }

            if (TextUtils.equals(ChatRoomUserManager.getInstance().getMyUid(), seatModel.uid)) {
                AppMethodBeat.o(24282);
                return true;
            }

        }

        AppMethodBeat.o(24282);
        return false;
    }
}
