/*
 * Carries the result of creating a topic: its id, title, description, timeline text, cover image
 * URL, whether it can be reported, and the scheme of the report page. Fields are public and
 * mirrored by plain getters and setters, and toString builds a one-line debug text of all seven
 * fields.
 */
package com.bx.basetimeline.repository.model.topic;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class TopicCreateResponse implements Serializable {

    /**
     * 话题Id
     */
    public long topicId;
    /**
     * 话题名称
     */
    public String title;
    /**
     * 话题描述
     */
    public String desc;

    /**
     * 话题下动态Text
     */
    public String timelineText;

    /**
     * 话题封面URL
     */
    public String imageUrl;

    /**
     * 是否可举报 false:不可举报。
     */
    public boolean isCanReport;

    /**
     * 举报页面的Scheme地址
     */
    public String reportScheme;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTimelineText() {
        return timelineText;
    }

    public void setTimelineText(String timelineText) {
        this.timelineText = timelineText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCanReport() {
        return isCanReport;
    }

    /**
     * The setter name drops the "is" prefix of the field isCanReport and pairs with the
     * isCanReport getter, which reads the same field.
     */
    public void setCanReport(boolean canReport) {
        isCanReport = canReport;
    }

    public String getReportScheme() {
        return reportScheme;
    }

    public void setReportScheme(String reportScheme) {
        this.reportScheme = reportScheme;
    }

    @Override
    public String toString() {
        // When the dispatcher reports the call as supported, its string is returned and the local
        // text is never built.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 7877, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(78081);
        // Null strings print as null inside the quotes. For example, an id of 5 with everything
        // else unset gives TopicCreateResponse{topicId=5, title='null', desc='null',
        // timelineText='null', imageUrl='null', isCanReport=false, reportScheme='null'}.
        String text = "TopicCreateResponse{topicId=" + topicId + ", title='" + title + "', desc='" + desc + "', timelineText='" + timelineText + "', imageUrl='" + imageUrl + "', isCanReport=" + isCanReport + ", reportScheme='" + reportScheme + "'}";
        AppMethodBeat.o(78081);
        return text;
    }

}
