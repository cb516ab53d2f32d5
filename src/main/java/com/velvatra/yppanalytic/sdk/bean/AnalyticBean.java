/*
 * A serializable record of one analytics report, holding app, device, network, location, session
 * and event details as plain strings that callers fill through setters and read back through
 * getters. Nothing is validated or derived; each field holds whatever its setter last received.
 * The event fields event_id, page, arg1 to arg3, args, elementId and pageId start as empty
 * strings, and every other field starts as null until set. Before toString builds its text from
 * every field in declaration order, it asks the dispatcher, and if the dispatcher claims the call,
 * its result is returned instead.
 */
package com.velvatra.yppanalytic.sdk.bean;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class AnalyticBean implements Serializable {

    /**
     * 上报数据字段
     * {{appID，应用id},{APPName, app名},{应用版本},{IMEI,手机设备唯一id},{手机品牌},{手机型号},{手机分辨率},{操作系统},{操作系统版本},
     * {运营商},{网络类型},{经度},{纬度},{会话id},{事件id}，{当前页面},{arg1},{arg2},{arg3},{args},{elementld},
     * {pageld},{local_time},{utdid},{用户id},{渠道号},{uid},{local_timestamp},}
     */

    private static final long serialVersionUID = 1L;
    /**
     *  应用id
     */
    private String app_id;
    /**
     * 应用名
     */
    private String app_name;
    /**
     * 应用版本
     */
    private String app_version;
    /**
     * 手机唯一id
     */
    private String imei;
    /**
     * 手机品牌
     */
    private String brand;
    /**
     * 手机型号
     */
    private String device_model;
    /**
     * 分辨率
     */
    private String resolution;
    /**
     * 手机操作系统
     */
    private String os;
    /**
     * 操作系统版本
     */
    private String os_version;
    /**
     * 运营商
     */
    private String carrier;
    /**
     * 网络类型
     */
    private String network_type;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 会话id
     */
    private String session_id;
    /**
     * 事件id
     */
    private String event_id = "";
    /**
     * 打点当前页面:是客户端用户当前操作的某个页面
     */
    private String page = "";
    /**
     * The four argument slots start as empty strings, not null, so a bean whose argument setters
     * were never called prints arg1='' in toString. A setter given null still replaces that
     * default, and the field then prints as 'null'.
     */
    private String arg1 = "";
    private String arg2 = "";
    private String arg3 = "";
    private String args = "";
    /**
     * 埋点对象id:一个事件作用于哪个对象，包含视图、单个控件(按钮)
     */
    private String elementId = "";
    /**
     * 页面id:某一个具体的页面
     */
    private String pageId = "";

    /**
     * Has no default, so it stays null and prints as 'null' until setLocal_time is called. It is
     * set independently of local_timestamp, and nothing here keeps the two consistent.
     */
    private String local_time;

    /**
     * Like the device and app fields above, this starts as null rather than empty.
     */
    private String utdid;

    /**
     * user_id and uid are separate fields with separate setters, and no code here links or copies
     * one into the other.
     */
    private String user_id;

    private String channel;

    private String uid;

    private String local_timestamp;

    /**
     * Each getter returns the stored reference as is, so fields without an empty-string default
     * return null until their setter runs.
     */
    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getArg1() {
        return arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public String getArgs() {
        return args;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getElementId() {
        return elementId;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getImei() {
        return imei;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocal_time() {
        return local_time;
    }

    public String getLocal_timestamp() {
        return local_timestamp;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getPage() {
        return page;
    }

    public String getPageId() {
        return pageId;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUtdid() {
        return utdid;
    }

    /**
     * Each setter stores its argument unchanged, including null or an empty string, and a later
     * call overwrites an earlier one.
     */
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    /**
     * Passing null here replaces the empty-string default, so toString then shows event_id='null'.
     */
    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocal_time(String local_time) {
        this.local_time = local_time;
    }

    public void setLocal_timestamp(String local_timestamp) {
        this.local_timestamp = local_timestamp;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    @Override
    public String toString() {
        // If the dispatcher reports the call as supported, its result is cast to String and
        // returned, and no string is built here.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8297, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Opens a marker that the call with the same id closes just before the return. That
        // closing call runs only on this fallthrough path, not when the dispatcher returned early.
        AppMethodBeat.i(142545);
        // String concatenation turns null into the text "null". For a bean with only app_id set to
        // "a", the result begins AnalyticBean{app_id='a', app_name='null' and later shows
        // event_id='', because that field defaults to empty.
        String str = "AnalyticBean{app_id='" + app_id + '\'' +
                ", app_name='" + app_name + '\'' +
                ", app_version='" + app_version + '\'' +
                ", imei='" + imei + '\'' +
                ", brand='" + brand + '\'' +
                ", device_model='" + device_model + '\'' +
                ", resolution='" + resolution + '\'' +
                ", os='" + os + '\'' +
                ", os_version='" + os_version + '\'' +
                ", carrier='" + carrier + '\'' +
                ", network_type='" + network_type + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", session_id='" + session_id + '\'' +
                ", event_id='" + event_id + '\'' +
                ", page='" + page + '\'' +
                ", arg1='" + arg1 + '\'' +
                ", arg2='" + arg2 + '\'' +
                ", arg3='" + arg3 + '\'' +
                ", args='" + args + '\'' +
                ", elementId='" + elementId + '\'' +
                ", pageId='" + pageId + '\'' +
                ", local_time='" + local_time + '\'' +
                ", utdid='" + utdid + '\'' +
                ", user_id='" + user_id + '\'' +
                ", channel='" + channel + '\'' +
                ", uid='" + uid + '\'' +
                ", local_timestamp='" + local_timestamp + '\'' +
                '}';
        AppMethodBeat.o(142545);
        // The string is rebuilt on every call; nothing is cached between calls.
        return str;
    }
}
