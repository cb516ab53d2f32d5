package com.velvatra.debugservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * @描述 debug Service
 */

public interface IDebugService extends IProvider {

    /**
     *  是否处于调试模式
     */
    boolean isDebugging();

    /**
     *  是否需要显示悬浮球
     */
    boolean shouldShowFloat();

    /**
     * 将调试面板添加到Activity
     */
    void attachToActivity(Activity activity);

    /**
     * 获取调试信息
     */
    String getDebugInfo();

    /**
     * 设置额外参数
     */
    void setExtraParams(Map<String,Object> extraParams);

    /**
     * 是否面板页处于打开状态
     * @return 面板处于打开状态，返回true
     */
    boolean isPanelOpen();

    /**
     * 是否开启debug模式
     */
    boolean isEnabled();

    /**
     * 打开调试面板
     */
    void showPanel();

    /**
     * 是否显示了 overlay
     */
    boolean isOverlayShown();

    /**
     * 关闭调试面板
     */
    void hidePanel();
}
