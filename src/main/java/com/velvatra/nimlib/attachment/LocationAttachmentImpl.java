/*
 * Adapts an SDK location attachment to the app's ILocationAttachment interface by forwarding each
 * getter, setter and toJson call to the object held in mAttachment. Every method first calls
 * PatchDispatcher.dispatch with this class's id and its own index. When the returned PatchResult
 * reports isSupported, its result replaces the normal path; setters simply return. Otherwise the
 * call reaches the wrapped attachment between an AppMethodBeat.i and AppMethodBeat.o pair that use
 * the same number.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.ILocationAttachment;

public class LocationAttachmentImpl implements ILocationAttachment {

    /**
     * Public and set in the constructor; the setters write into this object and toJson reads from
     * it.
     */
    public LocationAttachment mAttachment;

    private double latitude;

    private double longitude;

    private String address;

    public LocationAttachmentImpl(LocationAttachment attachment) {
        mAttachment = attachment;
    }

    @Override
    public String getAddress() {
        // The getters cast or unbox result.result directly, so a supported dispatch must supply a
        // String here and a non-null Double for the coordinates. The getters also call mAttachment
        // without a null check, so they require a wrapped attachment.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5865, 5);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20158);
        String ret = mAttachment.getAddress();
        AppMethodBeat.o(20158);
        return ret;
    }

    @Override
    public double getLatitude() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5865, 1);
        if (result.isSupported) {
            return (Double) result.result;
        }
        AppMethodBeat.i(20152);
        double ret = mAttachment.getLatitude();
        AppMethodBeat.o(20152);
        return ret;
    }

    @Override
    public double getLongitude() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5865, 3);
        if (result.isSupported) {
            return (Double) result.result;
        }
        AppMethodBeat.i(20155);
        double ret = mAttachment.getLongitude();
        AppMethodBeat.o(20155);
        return ret;
    }

    public void setAddress(String address) {
        // Each setter passes its argument in the Object array; a supported dispatch ends the call
        // without touching mAttachment.
        if (PatchDispatcher.dispatch(new Object[]{address}, this, false, 5865, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(20160);
        mAttachment.setAddress(address);
        AppMethodBeat.o(20160);
    }

    public void setLatitude(double latitude) {
        if (PatchDispatcher.dispatch(new Object[]{latitude}, this, false, 5865, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(20153);
        mAttachment.setLatitude(latitude);
        AppMethodBeat.o(20153);
    }

    public void setLongitude(double longitude) {
        if (PatchDispatcher.dispatch(new Object[]{longitude}, this, false, 5865, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(20157);
        mAttachment.setLongitude(longitude);
        AppMethodBeat.o(20157);
    }

    @Override
    public String toJson(boolean send) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{send}, this, false, 5865, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20150);
        // toJson is the only method here that tolerates a null wrapped attachment, returning null
        // instead of delegating.
        String ret = mAttachment == null ? null : mAttachment.toJson(send);
        AppMethodBeat.o(20150);
        return ret;
    }

}
