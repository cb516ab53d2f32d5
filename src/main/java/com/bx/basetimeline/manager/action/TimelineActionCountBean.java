/*
 * Serializable holder for one timeline entry's interaction state: whether it is praised, the
 * comment and reward counts, the brow icon URL, id and count, the total praise count and a list of
 * praise icon entries; toString is its only behavior.
 */
package com.bx.basetimeline.manager.action;

import androidx.annotation.Nullable;

import com.bx.basetimeline.repository.model.TimeLinePraiseIconVO;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;
import java.util.List;

public class TimelineActionCountBean implements Serializable {
    /**
     * 是否点赞
     */
    public boolean isPraise;
    /**
     * 评论数
     */
    public int commentCount;
    public int rewardCount;
    @Nullable
    public String browIconUrl;

    @Nullable
    public String browIconId;

    @Nullable
    public String browPraiseCount;

    /**
     * 总点赞数
     */
    @Nullable
    public String totalPraiseCount;

    /**
     * 点赞数带小图标集合
     */
    @Nullable
    public List<TimeLinePraiseIconVO> timelinePraiseIconVOS;

    @Override
    public String toString() {
        // When the patch dispatcher reports the call as supported, its result is returned as the
        // string and the body below never runs.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 7753, 0);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(73014);
        // The list timelinePraiseIconVOS is left out of the text.
        String description = "TimelineActionCountBean{isPraise=" + this.isPraise + ", commentCount=" + this.commentCount + ", rewardCount=" + this.rewardCount + ", browIconUrl='" + this.browIconUrl + "', browIconId='" + this.browIconId + "', browPraiseCount='" + this.browPraiseCount + "', totalPraiseCount='" + this.totalPraiseCount + "'}";
        AppMethodBeat.o(73014);
        return description;
    }
}
