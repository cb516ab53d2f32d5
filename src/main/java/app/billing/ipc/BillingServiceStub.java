/*
 * Turns a raw IBinder into an InAppBillingService. A null binder gives null, a same-process object
 * that already implements the interface is returned unchanged, and any other binder is wrapped in
 * a BillingServiceProxy.
 */
package app.billing.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BillingServiceStub extends ServiceBinder implements InAppBillingService 
{
    public static InAppBillingService asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null)
            return null;
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
        if ((localIInterface != null) && ((localIInterface instanceof InAppBillingService)))
            return (InAppBillingService)localIInterface;
        return new BillingServiceProxy(paramIBinder);
    }
}
