/*
 * Client-side binder proxy for the billing service interface. Each method builds a request parcel
 * headed by the interface token. It then writes a leading integer and the string and Bundle
 * arguments in a fixed order, and sends them under a transaction code that is fixed for that
 * method. Finally it unpacks either a single int or an optional Bundle from the reply. Request
 * parcels come from newRequestParcel and are recycled inside transact, while each reply is
 * recycled here once it has been read. A parcel carries values by position only, so the order of
 * the writes and the transaction code must match what the receiving side reads.
 */
package app.billing.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * BillingServiceStub.asInterface returns an instance of this class when the binder is not a
 * same-process implementation. Each call waits for the reply, because transact passes flags 0
 * rather than a one-way flag.
 */
public final class BillingServiceProxy extends RemoteProxyBase implements InAppBillingService
{
    public BillingServiceProxy(IBinder paramIBinder)
    {
        // This descriptor is written as the interface token at the head of every request; a
        // standard AIDL stub checks the token with enforceInterface before it reads any arguments.
        super(paramIBinder, "com.android.vending.billing.IInAppBillingService");
    }
    
    @Override
    public final int consumePurchase(int paramInt, String paramString1, String paramString2) 
		throws RemoteException
    {
        AppMethodBeat.i(1451);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(3);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        // transact recycles the request parcel, so localParcel1 must not be used after this call.
        // The reply is positioned just past the exception header, so the first readInt is the
        // service's result.
        Parcel localParcel2 = transact(5, localParcel1);
        int i = localParcel2.readInt();
        // The int is read before recycling because a recycled parcel goes back to Parcel's pool
        // and may be reused. If transact throws, this line is never reached and no reply exists
        // here to recycle.
        localParcel2.recycle();
        AppMethodBeat.o(1451);
        return i;
    }
    
    @Override
    public final Bundle getBuyIntent(int paramInt, String paramString1, String paramString2, String paramString3) 
		throws RemoteException
    {
        AppMethodBeat.i(1471);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(3);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        localParcel1.writeString(paramString3);
        Parcel localParcel2 = transact(4, localParcel1);
        // readParcelable reads a presence flag first and returns null when that flag is zero, so
        // callers must handle a null Bundle.
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1471);
        return localBundle;
    }
    
    @Override
    public final Bundle getBuyIntentForSkus(int paramInt, String paramString1, String paramString2, String paramString3, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1469);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(6);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        localParcel1.writeString(paramString3);
        // writeParcelable writes a flag of 1 and then the Bundle's contents, which is the layout
        // readParcelable expects on the receiving end. paramBundle must not be null, because its
        // writeToParcel is called directly.
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(9, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1469);
        return localBundle;
    }
    
    @Override
    public final Bundle getBuyIntentWithPayload(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1467);
        Parcel localParcel1 = newRequestParcel();
        // The caller's paramInt is written here as the leading integer.
        localParcel1.writeInt(paramInt);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        localParcel1.writeString(paramString3);
        // A null string fills the fourth string position, which Parcel encodes as length -1, and
        // the Bundle follows it.
        localParcel1.writeString(null);
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(8, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1467);
        return localBundle;
    }
    
    @Override
    public final Bundle getPurchaseIntent(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4) 
		throws RemoteException
    {
        AppMethodBeat.i(1465);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(3);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        localParcel1.writeString(paramString3);
        // The null string fills the last string position. This request carries no Bundle after it.
        localParcel1.writeString(null);
        Parcel localParcel2 = transact(3, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1465);
        return localBundle;
    }
    
    @Override
    public final Bundle getPurchaseHistoryPage(int paramInt, String paramString1, String paramString2, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1460);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(9);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        // Only two strings precede the Bundle under this code, whereas getPurchases sends three.
        // The receiver for code 902 must read exactly that layout.
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(902, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1460);
        return localBundle;
    }
    
    @Override
    public final Bundle getPurchases(int paramInt, String paramString1, String paramString2, String paramString3, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1474);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(9);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        localParcel1.writeString(paramString3);
        // The third string sits between the second string and the Bundle. Moving or dropping it
        // would shift every value the receiver reads after it.
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(11, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1474);
        return localBundle;
    }
    
    @Override
    public final Bundle getPurchasesWithToken(int paramInt, String paramString1, String paramString2, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1462);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(9);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(12, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1462);
        return localBundle;
    }
    
    @Override
    public final Bundle getPurchaseHistory(int paramInt, String paramString1, String paramString2, Bundle paramBundle1, Bundle paramBundle2) 
		throws RemoteException
    {
        AppMethodBeat.i(1477);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(10);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        // Two Bundles are written back to back, each with its own presence flag of 1, so both
        // paramBundle1 and paramBundle2 must not be null.
        ParcelUtils.writeParcelable(localParcel1, paramBundle1);
        ParcelUtils.writeParcelable(localParcel1, paramBundle2);
        Parcel localParcel2 = transact(901, localParcel1);
        // The reply holds a single flagged Bundle, even though the request sent two.
        Bundle localBundle = ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1477);
        return localBundle;
    }
    
    @Override
    public final Bundle getSkuDetails(int paramInt, String paramString1, String paramString2, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1475);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(3);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        // The Bundle's contents follow directly after the two strings.
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(2, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1475);
        return localBundle;
    }
    
    @Override
    public final Bundle getSubscriptionBuyIntent(int paramInt, String paramString1, String paramString2, String paramString3, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1478);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(8);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        // The third string position always carries the literal "subs".
        localParcel1.writeString("subs");
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(801, localParcel1);
        Bundle localBundle = (Bundle)ParcelUtils.readParcelable(localParcel2, Bundle.CREATOR);
        localParcel2.recycle();
        AppMethodBeat.o(1478);
        return localBundle;
    }
    
    @Override
    public final int isBillingSupported(int paramInt, String paramString1, String paramString2) 
		throws RemoteException
    {
        AppMethodBeat.i(1454);
        Parcel localParcel1 = newRequestParcel();
        // The caller's paramInt is forwarded as the leading integer.
        localParcel1.writeInt(paramInt);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        Parcel localParcel2 = transact(1, localParcel1);
        int i = localParcel2.readInt();
        localParcel2.recycle();
        AppMethodBeat.o(1454);
        return i;
    }
    
    @Override
    public final int validatePurchase(int paramInt, String paramString1, String paramString2, Bundle paramBundle) 
		throws RemoteException
    {
        AppMethodBeat.i(1456);
        Parcel localParcel1 = newRequestParcel();
        localParcel1.writeInt(7);
        localParcel1.writeString(paramString1);
        localParcel1.writeString(paramString2);
        ParcelUtils.writeParcelable(localParcel1, paramBundle);
        Parcel localParcel2 = transact(10, localParcel1);
        // As in consumePurchase and isBillingSupported, the reply holds a bare int with no
        // presence flag, so it is read with readInt rather than readParcelable.
        int i = localParcel2.readInt();
        localParcel2.recycle();
        AppMethodBeat.o(1456);
        return i;
    }
}
