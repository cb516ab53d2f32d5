/*
 * Notification subclass that carries another Notification together with an integer id. It parcels
 * only those two values, and its CREATOR rebuilds the object through the Parcel constructor.
 */
package com.velvatra.sona.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

public class SonaNotification extends Notification {
    private Notification origin;
    private int notificationId;

    /**
     * origin is kept by reference.
     */
    public SonaNotification(@NonNull Notification origin,int notificationId) {
        this.origin = origin;
        this.notificationId = notificationId;
    }

    public int getNotificationId(){
        return notificationId;
    }

    public Notification getOrigin(){
        return origin;
    }

    public final boolean notificationIdValid(){
        // Zero counts as no id.
        return notificationId != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(141543);
        dest.writeParcelable(origin, flags);
        dest.writeInt(notificationId);
        AppMethodBeat.o(141543);
    }

    public SonaNotification(Parcel in) {
        AppMethodBeat.i(141540);
        // Notification's class loader is used to restore origin.
        this.origin = in.readParcelable(Notification.class.getClassLoader());
        this.notificationId = in.readInt();
        AppMethodBeat.o(141540);
    }

    /**
     * createFromParcel and newArray delegate to fromParcel and newArrayOf, which build through the
     * Parcel constructor and allocate the array.
     */
    public static final Parcelable.Creator<SonaNotification> CREATOR = new Parcelable.Creator<SonaNotification>() {
        public SonaNotification fromParcel(Parcel source) {
            AppMethodBeat.i(141532);
            SonaNotification sonaNotification = new SonaNotification(source);
            AppMethodBeat.o(141532);
            return sonaNotification;
        }

        public SonaNotification[] newArrayOf(int size) {
            return new SonaNotification[size];
        }

        @Override
        public SonaNotification createFromParcel(Parcel in) {
            AppMethodBeat.i(141534);
            SonaNotification createFromParcel = fromParcel(in);
            AppMethodBeat.o(141534);
            return createFromParcel;
        }

        @Override
        public SonaNotification[] newArray(int size) {
            AppMethodBeat.i(141533);
            SonaNotification[] newArrayOf = newArrayOf(size);
            AppMethodBeat.o(141533);
            return newArrayOf;
        }
    };
}
