package app.im.recent;

import com.velvatra.imservice.sdk.RecentContact;

import java.util.List;

/**
 * 最近联系人数据监听器
 */
public interface RecentContactListener {

    /**
     * @param items 本次数据更新的数据列表
     */
    void onChange(List<RecentContact> items);
}
