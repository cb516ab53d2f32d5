/*
 * Abstract base for an emoji tab that holds its emoji list, while subclasses supply type, title
 * and order. The defaults return 0, an empty title and order 0.
 */
package app.emoji.model;

import com.bx.im.emoji.container.entity.IEmojiBean;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

public abstract class EmojiTab {
    /**
     * 表情类型
     */
    public int getType() {
        return 0;
    }

    /**
     * 标签标题
     */
    public String getTitle() {
        return "";
    }

    /**
     * 顺序号
     */
    public int getOrder() {
        return 0;
    }

    /**
     * 表情列表
     */
    private List<IEmojiBean> emojiList;

    public List<IEmojiBean> getEmojiList() {
        return emojiList;
    }

    public void setEmojiList(List<IEmojiBean> emojiList) {
        this.emojiList = emojiList;
    }

    /**
     * 官方表情类型，默认与 getType() 相同
     */
    public int getOfficialType() {
        // When the dispatcher reports the call as supported, its result, cast to Integer, replaces
        // the body. Otherwise the official type falls back to getType().
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 271, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getType();
    }
}
