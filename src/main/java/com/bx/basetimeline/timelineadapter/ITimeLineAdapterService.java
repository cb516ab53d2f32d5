package com.bx.basetimeline.timelineadapter;

import com.alibaba.android.arouter.facade.template.IProvider;

//个性化适配类
public interface ITimeLineAdapterService extends IProvider {
}
