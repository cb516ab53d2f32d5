/*
 * Binder interface for the billing service. BillingServiceProxy implements it on the client side,
 * and BillingServiceStub.asInterface hands it out. Every method may throw RemoteException if the
 * remote process dies or the transaction fails. Each call returns either an int result or a Bundle
 * filled in by the service, and that Bundle may be null when the reply carries none.
 */
package app.billing.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppBillingService extends IInterface
{
    /**
     * In the proxy, consumePurchase, isBillingSupported and validatePurchase read a bare int from
     * the reply. Every Bundle-returning method reads a Bundle preceded by a presence flag.
     */
    public abstract int consumePurchase(int paramInt, String paramString1, String paramString2) throws RemoteException;
    public abstract Bundle getBuyIntent(int paramInt, String paramString1, String paramString2, String paramString3) throws RemoteException;
    Bundle getBuyIntentForSkus(int paramInt, String paramString1, String paramString2, String paramString3, Bundle paramBundle) throws RemoteException;
    Bundle getBuyIntentWithPayload(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4, Bundle paramBundle) throws RemoteException;
    Bundle getPurchaseHistoryPage(int paramInt, String paramString1, String paramString2, Bundle paramBundle) throws RemoteException;
    Bundle getPurchaseHistory(int paramInt, String paramString1, String paramString2, Bundle paramBundle1, Bundle paramBundle2) throws RemoteException;
    public abstract Bundle getPurchaseIntent(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4) throws RemoteException;
    Bundle getPurchases(int paramInt, String paramString1,
		String paramString2, String paramString3, Bundle paramBundle) throws RemoteException;
    Bundle getPurchasesWithToken(int paramInt, String paramString1, String paramString2, Bundle paramBundle) throws RemoteException;
    public abstract Bundle getSkuDetails(int paramInt, String paramString1, String paramString2, Bundle paramBundle) throws RemoteException;
    Bundle getSubscriptionBuyIntent(int paramInt, String paramString1, String paramString2, String paramString3, Bundle paramBundle) throws RemoteException;
    public abstract int isBillingSupported(int paramInt, String paramString1, String paramString2) throws RemoteException;
    public abstract int validatePurchase(int paramInt, String paramString1, String paramString2, Bundle paramBundle) throws RemoteException;
}
