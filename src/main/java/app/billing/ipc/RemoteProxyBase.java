/*
 * Shared plumbing for binder proxies: it holds the remote IBinder and the interface descriptor. A
 * caller takes a request from newRequestParcel, fills it, and passes it to transact. transact
 * always recycles the request, runs the call synchronously, and returns a reply that the caller
 * must recycle.
 */
package app.billing.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bx.soraka.trace.core.AppMethodBeat;

public class RemoteProxyBase implements IInterface
{
    public final IBinder binder;
    public final String descriptor;
	
	@Override
	public final IBinder asBinder() 
	{ 
		return binder; 
	}

    public final Parcel newRequestParcel() 
	{
		AppMethodBeat.i(1481);
        Parcel localParcel = Parcel.obtain();
        localParcel.writeInterfaceToken(this.descriptor);
		AppMethodBeat.o(1481);
        return localParcel;
    }
	
	public final Parcel transact(int code, Parcel data) throws RemoteException
	{
		AppMethodBeat.i(1482);
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply header.
            // Otherwise it leaves the read position at the first result value.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled before rethrowing, because the caller never receives it.
            reply.recycle();
            AppMethodBeat.o(1482);
            throw e;
        } finally {
            data.recycle();
            AppMethodBeat.o(1482);
        }

        return reply;
    }

    public RemoteProxyBase(IBinder paramIBinder, String paramString)
    {
        this.binder = paramIBinder;
        this.descriptor = "com.android.vending.billing.IInAppBillingService";
    }
}
