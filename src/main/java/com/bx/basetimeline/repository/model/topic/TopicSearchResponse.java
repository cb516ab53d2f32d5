/*
 * Models one page of topic search results: a list of TopicItem entries plus a last flag that tells
 * whether this page ends the results. Each TopicItem holds a topic's title, id and timeline count,
 * a nickname text with a list of highlight keywords, a tag suffix with its width and height, a
 * description and a cover URL. Both classes expose public fields alongside matching getters and
 * setters and a toString for debugging. The page's toString embeds each item's own text through
 * the list's string form.
 */
package com.bx.basetimeline.repository.model.topic;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;
import java.util.List;

public class TopicSearchResponse implements Serializable {

    /**
     * 搜索话题具体数据
     */
    public List<TopicItem> topics;

    /**
     * 是否最后一页 false:不是最后一页 true：最后一页无数据了
     */
    public boolean last;

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it alter this
     * response. It is null when nothing assigned the field.
     */
    public List<TopicItem> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicItem> topics) {
        this.topics = topics;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Override
    public String toString() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 7880, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(78111);
        // Concatenating topics calls List.toString, which prints each TopicItem through its own
        // toString inside brackets. A null list prints as null.
        String text = "TopicSearchResponse{last=" + last + ", topics=" + topics + "}";
        AppMethodBeat.o(78111);
        return text;
    }

    /**
     * A single search hit. It is Serializable too, since it is held inside the page's list.
     */
    public static class TopicItem implements Serializable {

        /**
         * 话题名称
         */
        public String topicTitle;

        /**
         * 动态计数
         */
        public int timelineCount;

        /**
         * 该话题下动态的昵称
         */
        public String nicknameText;

        /**
         * nickname关键字高亮显示
         */
        public List<String> highlight;

        /**
         * 话题Id
         */
        public String topicId;

        /**
         * 话题标签
         */
        public String tagSuffix;

        /**
         * Tag dimensions that go with tagSuffix. Their units are not defined here, and both are 0
         * when unset.
         */
        public int tagWidth;

        public int tagHeight;

        public String desc;

        /**
         * 封面url
         */
        public String coverUrl;

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public int getTimelineCount() {
            return timelineCount;
        }

        public void setTimelineCount(int timelineCount) {
            this.timelineCount = timelineCount;
        }

        public String getNicknameText() {
            return nicknameText;
        }

        public void setNicknameText(String nicknameText) {
            this.nicknameText = nicknameText;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }

        /**
         * The topic id is a String here, unlike the long id in TopicCreateResponse, so moving an
         * id between the two needs a parse or a format step.
         */
        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTagSuffix() {
            return tagSuffix;
        }

        public void setTagSuffix(String tagSuffix) {
            this.tagSuffix = tagSuffix;
        }

        public int getTagWidth() {
            return tagWidth;
        }

        public void setTagWidth(int tagWidth) {
            this.tagWidth = tagWidth;
        }

        public int getTagHeight() {
            return tagHeight;
        }

        public void setTagHeight(int tagHeight) {
            this.tagHeight = tagHeight;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        @Override
        public String toString() {
            // When the dispatcher reports the call as supported, its string replaces the text
            // built below.
            PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 7879, 0);
            if (result.isSupported) {
                return (String) result.result;
            }
            AppMethodBeat.i(78104);
            // The highlight list prints unquoted in list form, such as [a, b]. String fields are
            // quoted and ints print bare.
            String text = "TopicItem{topicTitle='" + topicTitle + "', timelineCount=" + timelineCount + ", nicknameText='" + nicknameText + "', highlight=" + highlight + ", topicId='" + topicId + "', tagSuffix='" + tagSuffix + "', tagWidth=" + tagWidth + ", tagHeight=" + tagHeight + ", desc='" + desc + "', coverUrl='" + coverUrl + "'}";
            AppMethodBeat.o(78104);
            return text;
        }
    }
}
