/*
 * Turns a room command model into a chat-list tip. parseCommand copies the sender's ids, name and
 * avatar from the model's user info. It then shows the message only for the five seat and speaking
 * commands that pass checkValid, and builds the tip text from the model's seat description. The
 * constructor only stores the model, so parseCommand must run before getCommand or the shared
 * display fields hold anything.
 */
package com.zalvozo.songroom.im.message;

import meta.ResourceIds;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.basicroom.message.Command;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.entity.ApiUserInfo;
import com.zalvozo.songroom.im.CMDModel;
import com.zalvozo.songroom.util.SpanUtils;

public class CRoomCommandMessage extends CRoomMessage {

    private CMDModel mCommandModel;
    private Command mCommand;
    /**
     * Starts true and is only ever set false, so once a check fails every later checkValid call
     * also reports false.
     */
    private boolean valid = true;

    public CRoomCommandMessage(CMDModel commandModel) {
        this.mCommandModel = commandModel;
    }

    /**
     * Fails when the user's uid or account id is empty, the seat index is -1, or getChangeSpeak is
     * true. For example, a SPEAK_BY_HOST command with seat index -1 is hidden.
     */
    private boolean checkValid() {
        AppMethodBeat.i(19674);
        mCommandModel.getUserInfo();
        if (TextUtils.isEmpty(mCommandModel.getUserInfo().getUid())
                || TextUtils.isEmpty(mCommandModel.getUserInfo().getAccId())
                || mCommandModel.getUpSeatIndex() == -1 || mCommandModel.getChangeSpeak())
            valid = false;
        boolean result = valid;
        AppMethodBeat.o(19674);
        return result;
    }

    public void parseCommand() {
        AppMethodBeat.i(19672);
        mCommand = mCommandModel.getCommand();
        ApiUserInfo userInfo = mCommandModel.getUserInfo();
        mAccId = userInfo.getAccId();
        mName = userInfo.getNickname();
        mAvatar = userInfo.getAvatar();
        mUid = userInfo.getUid();

        // A null or UNKNOWN command leaves mNeedShow at its default false, so the message is not
        // shown.
        if (mCommand != null && mCommand != Command.UNKNOWN) {
            mNeedShow = true;
            switch (mCommand) {
                case ACCEPT_SPEAK:
                case SPEAK_BY_SELF:
                case SPEAK_BY_HOST:
                case SPEAK_FINISHED:
                case SPEAK_FINISHED_BY_HOST:
                    if (!checkValid()) {
                        mNeedShow = false;
                        AppMethodBeat.o(19672);
                        return;
                    }
                    processUpDownSeatContent(mCommandModel.getSeatUpDesc());
                    break;
                default:
                    mNeedShow = false;
                    break;
            }
            AppMethodBeat.o(19672);
        } else {
            AppMethodBeat.o(19672);
            return;
        }
    }

    private void processUpDownSeatContent(String content) {
        AppMethodBeat.i(19677);
        // An empty description leaves mShowContent unset while mNeedShow stays true.
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(19677);
            return;
        }
        SpanUtils span = new SpanUtils();
        span.setMaxPaintSize(-1);
        span.append(content).setForegroundColor(ResourceIds.getColor(R.color.ents_color_99EAE6FF));
        span.append(" ");
        mShowContent = span.create();
        AppMethodBeat.o(19677);
    }

    @Override
    public int getItemType() {
        return CRoomShowMsgType.TIP;
    }

    public CMDModel getCommandModel() {
        return mCommandModel;
    }

    public Command getCommand() {
        return mCommand;
    }
}
