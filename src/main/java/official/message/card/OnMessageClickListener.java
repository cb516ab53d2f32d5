/*
 * Callback that receives the tapped message, its link URL and its title.
 */
package official.message.card;

import com.bx.im.model.OfficialMessageModel;

public interface OnMessageClickListener {
    /**
     * 点击消息项
     */
    void onItemClick(OfficialMessageModel message, String linkUrl, String headLine);
}
