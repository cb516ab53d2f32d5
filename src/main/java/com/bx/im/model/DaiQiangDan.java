/*
 * Serializable record of an order whose fields are all strings as received. getInfoModel parses
 * the raw JSON held in info into an InfoModel with Gson, and isUpgradeAppoint compares order_type
 * against the "12" code. The four ORDER_TYPE constants are the known order_type codes.
 */
package com.bx.im.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class DaiQiangDan implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public String token;
    public String uid;
    public String response_id;

    public String user_id;
    public String order_type;
    public String play_order_id; //订单号
    public String customer_vip_status; // 是否VIP
    public String customer_vip_level;// VIP等级
    public String customer_nickname; // 昵称
    public String customer_avatar; // 头像
    public String customer_gender;//用户性别
    public String customer_rate_score;//被评论星级
    public String customer_rate_count;//被评次数
    public String customer_age;//用户年龄
    public String distance;//距离
    public String memo; //备注
    public String play_poi_address;//地图地址
    public String birthday;
    public String begin_time;//开始时间
    public String hours;//时间
    public String qiangdan_status;//抢单状态
    public String exchange_time;
    public String play_category_name;//游戏名称
    public String play_category;
    public String total_fee;//总钻石
    public String game_name;
    public String status;//是否上架中
    public String customer_is_auth;// 是否实名验证
    public String play_poi_lng; //地标经度
    public String play_poi_lat; //地标纬度
    public String play_poi_name;//位置
    public String is_hidden_style; // 是否展示隐性样式
    public String unit;
    public String is_free;//是否免费
    public String is_online;//是否在线状态
    public String is_customized;//是否定制化商品
    public String remark;
    public String comment_rate;//评分
    public String create_time; //订单时间
    public String cat_icon;

    /**
     * Holds JSON text, not an object; it is parsed again on every getInfoModel call.
     */
    @SerializedName(value = "info")
    public String info;

    public InfoModel getInfoModel() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 354, 0);
        if (result.isSupported) {
            return (InfoModel) result.result;
        }
        AppMethodBeat.i(118991);
        // A new Gson instance parses on each call, so each call returns a fresh InfoModel; a null
        // info yields null, and malformed JSON throws a JsonSyntaxException.
        InfoModel infoModel = new Gson().fromJson(info, InfoModel.class);
        AppMethodBeat.o(118991);
        return infoModel;
    }

    public boolean isUpgradeAppoint() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 354, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(118992);
        // Calling equals on the constant means a null order_type gives false instead of throwing.
        // Example: "12" gives true, "13" gives false.
        boolean upgradeAppoint = ORDER_TYPE_UPGRADE_APPOINT.equals(order_type);
        AppMethodBeat.o(118992);
        return upgradeAppoint;
    }

    /**
     * The codes are strings compared with equals against order_type; within this class only the
     * "12" code is checked.
     */
    public static final String ORDER_TYPE_UPGRADE_DIRECTIONAL = "10";
    public static final String ORDER_TYPE_NORMAL_DIRECTIONAL = "11";
    public static final String ORDER_TYPE_UPGRADE_APPOINT = "12";
    public static final String ORDER_TYPE_NORMAL_APPOINT = "13";

    /**
     * Target of getInfoModel; each field is filled from the camelCase JSON key given in its
     * SerializedName, so {"gameName":"x"} sets gameName to "x".
     */
    public static class InfoModel {

        @SerializedName(value = "catIcon")
        public String catIcon;

        @SerializedName(value = "gameName")
        public String gameName;

        @SerializedName(value = "gameGrading")
        public String gameGrading;

        @SerializedName(value = "gameArea")
        public String gameArea;

        @SerializedName(value = "unit")
        public String unit;
    }

}
