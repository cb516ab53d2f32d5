/*
 * Router-provided service contract that reports one tracking event, given as a nullable string
 * map.
 */
package com.velvatra.analytic.volcengine;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface IVolcEngineTrackReporter extends IProvider {

    void report(@Nullable Map<String, String> event);

}
