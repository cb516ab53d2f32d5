/*
 * Common base for local binder services that also serve as their own IInterface.
 */
package app.billing.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceBinder extends Binder implements IInterface {
}
