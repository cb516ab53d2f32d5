package official.message.card;

import com.bx.im.model.ZenroNexModel;

/**
 * Receives link clicks from every card; the arguments come from view tags set while binding.
 */
public interface OnMessageClickListener {
    /**
     * 点击消息项
     */
    void onItemClick(ZenroNexModel message, String linkUrl, String headLine);
}
