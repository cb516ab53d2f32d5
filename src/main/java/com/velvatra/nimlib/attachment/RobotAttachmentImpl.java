/*
 * Adapts an SDK robot attachment to IRobotAttachment by forwarding toJson, isRobotSend and the
 * robot account, response and request getters to the private mAttachment. Each method first offers
 * the call to PatchDispatcher with this class's id and its own index, returning the supplied
 * result when isSupported is set. Otherwise it reads from the wrapped attachment inside a matching
 * AppMethodBeat.i and AppMethodBeat.o pair. Every method tolerates a null wrapped attachment: the
 * string getters and toJson return null, and isRobotSend returns false.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.IRobotAttachment;

public class RobotAttachmentImpl implements IRobotAttachment {

    /**
     * Private and assigned only in the constructor, so the wrapper never swaps the attachment it
     * reads from; null is accepted.
     */
    private RobotAttachment mAttachment;

    public RobotAttachmentImpl(RobotAttachment attachment) {
        mAttachment = attachment;
    }

    @Override
    public String toJson(boolean send) {
        // toJson uses index 8, while the getters use 0 through 7. Each index from 0 to 8 appears
        // exactly once in this class under the same class id.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{send}, this, false, 5869, 8);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20202);
        String ret = mAttachment == null ? null : mAttachment.toJson(send);
        AppMethodBeat.o(20202);
        return ret;
    }


    @Override
    public boolean isRobotSend() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 0);
        if (result.isSupported) {
            // The Boolean cast unboxes, so a supported dispatch must supply a non-null Boolean.
            return (Boolean) result.result;
        }
        AppMethodBeat.i(20185);
        // With no attachment, the && short-circuits and the method answers false without calling
        // the SDK.
        boolean ret = mAttachment != null && mAttachment.isRobotSend();
        AppMethodBeat.o(20185);
        return ret;
    }

    @Override
    public String getFromRobotAccount() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20187);
        // The remaining getters all follow this shape: null when nothing is wrapped, otherwise the
        // SDK value returned unchanged.
        String ret = mAttachment == null ? null : mAttachment.getFromRobotAccount();
        AppMethodBeat.o(20187);
        return ret;
    }

    @Override
    public String getResponseForMessageId() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20189);
        String ret = mAttachment == null ? null : mAttachment.getResponseForMessageId();
        AppMethodBeat.o(20189);
        return ret;
    }

    @Override
    public String getResponse() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 3);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20191);
        String ret = mAttachment == null ? null : mAttachment.getResponse();
        AppMethodBeat.o(20191);
        return ret;
    }

    @Override
    public String getRequestType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 4);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20193);
        String ret = mAttachment == null ? null : mAttachment.getRequestType();
        AppMethodBeat.o(20193);
        return ret;
    }

    @Override
    public String getRequestContent() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 5);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20196);
        String ret = mAttachment == null ? null : mAttachment.getRequestContent();
        AppMethodBeat.o(20196);
        return ret;
    }

    @Override
    public String getRequestTarget() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 6);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20198);
        String ret = mAttachment == null ? null : mAttachment.getRequestTarget();
        AppMethodBeat.o(20198);
        return ret;
    }

    @Override
    public String getRequestParams() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5869, 7);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20200);
        String ret = mAttachment == null ? null : mAttachment.getRequestParams();
        AppMethodBeat.o(20200);
        return ret;
    }

}
