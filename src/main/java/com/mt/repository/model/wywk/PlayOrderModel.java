/*
 * Serializable order record in which every field is a string, including prices, coordinates, times
 * and yes/no flags, so callers parse and compare the values themselves. The nested InfoModel
 * extends BaseModel and can therefore be produced by BaseModel.fromJson.
 */
package com.mt.repository.model.wywk;

import java.io.Serializable;

public class PlayOrderModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String user_id; //下单用户id
    public String token; //下单用户token
    public String god_id;
    public String god_avatar;
    public String avatar; //下单用户头像
    public String nickname; //下单用户昵称
    /**
     * Flag fields such as is_online and is_hidden are strings, not booleans, so they are compared
     * as text.
     */
    public String is_online;
    public String is_hidden;

    public String is_god;
    public String is_rate;
    public String god_is_rate;
    public String rate_score;

    public String out_id; //订单id
    public String order_type;

    /**
     * Money fields such as price and total_fee are strings and must be parsed before any
     * arithmetic.
     */
    public String price;
    public String game_name;
    public String cat_name;
    public String cat_icon;
    public String info; //订单扩展信息

    public String play_category;
    public String hours;
    public String unit;

    public String is_shensu;
    public String pay_type;
    public String pre_status;

    public String memo; //描述
    public String status;

    public String total_fee; //用户付的价格
    public String response_count;
    public String play_poi_name;
    public String play_poi_address;
    /**
     * Longitude and latitude arrive as strings and must be parsed before any coordinate math.
     */
    public String play_poi_lng;
    public String play_poi_lat;
    public String distance; //距离

    public String coupon_id;

    public String end_time;
    public String begin_time;
    public String exchange_time; //到账时间
    public String pay_time;
    public String create_time;
    public String update_time;

    public String is_show_complete; //是否显示完成

    public String gender;
    public String birthday;

    public String is_free;
    public String msg; //信息

    public String name;
    public String nameTo;

    public String is_admin_send;

    public String store_id;
    public String notify_type;

    /**
     * Inherits customIcon and customText and can be built with BaseModel.fromJson(json,
     * InfoModel.class), which returns null on empty or malformed input.
     */
    public static class InfoModel extends BaseModel {
        public String gameName;
        public String gameArea;//区服
        public String gameGrading;//段位
        public String unit;
        public String catIcon;
    }
}
