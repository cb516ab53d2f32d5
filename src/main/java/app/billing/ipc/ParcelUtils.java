/*
 * Reads and writes a Parcelable preceded by an int presence flag. A nonzero flag means the
 * object's contents follow, and a zero flag means null.
 */
package app.billing.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * {@link Parcel} 读写工具
 */
public final class ParcelUtils 
{
    static
	{
        AppMethodBeat.i(1490);
        ParcelUtils.class.getClassLoader();
        AppMethodBeat.o(1490);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) 
	{
        AppMethodBeat.i(1488);
        // The flag is consumed even when it is zero, which keeps the read position right for the
        // values that follow.
        T parcelable = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        AppMethodBeat.o(1488);
        return parcelable;
    }
    
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        AppMethodBeat.i(1491);
        // The argument must not be null, since its writeToParcel is called directly after the
        // flag.
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
        AppMethodBeat.o(1491);
    }
}
