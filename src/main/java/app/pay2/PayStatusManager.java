/*
 * Polls a payment's status while a dialog is shown, sharing that dialog and its subscriptions
 * through static fields. startPolling shows the dialog and starts a countdown delivered on the
 * main thread. Each positive tick sends one status query, through queryPayOrder or queryUnifyPay
 * depending on request.isOrder. The countdown and all queries join pollSubscriptions, so clearing
 * that group stops the whole cycle. A confirmed payment clears it and calls onStart; an exhausted
 * countdown clears it and calls onStop; release() clears it from outside.
 */
package app.pay2;

import android.app.Activity;
import android.app.Dialog;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.NetSubscriber;
import com.elralix.pay.entity.PayRequestModel;
import com.elralix.pay.entity.QueryPayOrderBean;
import com.elralix.pay.reposity.model.UnifyPayResponseBean;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.callback.LifecycleListener;
import app.lux2.LuxToast;
import app.payapi.PayApi;
import app.subscriber.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PayStatusManager
{

    /**
     * The dialog shown by startPolling. The success and countdown paths only dismiss it; only
     * release() sets it back to null.
     */
    public static Dialog dialog;
    public static CompositeDisposable paySubscriptions;
    public static CompositeDisposable pollSubscriptions;
    /**
     * Number of countdown ticks, and also the starting value that the map step subtracts from; the
     * static block sets it to 2.
     */
    public static int pollCount;

    public PayStatusManager()
    {
    }

    public static CompositeDisposable getPollSubscriptions()
    {
        return pollSubscriptions;
    }

    public static Dialog getDialog()
    {
        return dialog;
    }

    /**
     * Delegates to requestPayOrder; the countdown calls it when request.isOrder is true.
     */
    public static void queryPayOrder(String s, LifecycleListener lifecyclelistener)
    {
        AppMethodBeat.i(128427);
        requestPayOrder(s, lifecyclelistener);
        AppMethodBeat.o(128427);
    }

    public static void queryUnifyPay(String s, String s1, LifecycleListener lifecyclelistener)
    {
        AppMethodBeat.i(128428);
        requestUnifyPay(s, s1, lifecyclelistener);
        AppMethodBeat.o(128428);
    }

    /**
     * Uses clear() rather than dispose(), which leaves both groups usable, so a later startPolling
     * can add to the same static pollSubscriptions.
     */
    public static void release()
    {
        if (PatchDispatcher.dispatch(new Object[0], null, true, 7121, 4).isSupported)
        {
            return;
        }
        AppMethodBeat.i(128420);
        if (dialog != null)
        {
            dialog.dismiss();
            dialog = null;
        }
        if (pollSubscriptions != null)
        {
            pollSubscriptions.clear();
        }
        if (paySubscriptions != null)
        {
            paySubscriptions.clear();
        }
        AppMethodBeat.o(128420);
    }

    public static void requestPayOrder(String s, final LifecycleListener lifecyclelistener)
    {
        if (PatchDispatcher.dispatch(new Object[] {
    s, lifecyclelistener
}, null, true, 7121, 3).isSupported)
        {
            return;
        } else
        {
            AppMethodBeat.i(128418);
            // The query subscriber joins pollSubscriptions. That is the same group startPolling
            // adds its countdown to and that release() calls clear() on.
            CompositeDisposable subscriptions = pollSubscriptions;
            Flowable<QueryPayOrderBean> request = PayApi.queryPayOrder(s);
            NetSubscriber subscriber = new NetSubscriber() {

                public void handlePayOrder(QueryPayOrderBean bean)
                {
                    if (PatchDispatcher.dispatch(new Object[] {
                bean
            }, this, false, 7120, 0).isSupported)
                    {
                        return;
                    }
                    AppMethodBeat.i(128404);
                    // super.onSuccess reaches NetSubscriber's own handler, not the override below,
                    // so the call does not loop back here.
                    super.onSuccess(bean);
                    if (bean != null && bean.isSuccess())
                    {
                        if (lifecyclelistener != null)
                        {
                            lifecyclelistener.onStart();
                        }
                        // Clearing disposes the countdown and any other pending query, so no
                        // further ticks follow this success.
                        getPollSubscriptions().clear();
                        if (getDialog() != null)
                        {
                            getDialog().dismiss();
                        }
                    }
                    AppMethodBeat.o(128404);
                }

                @Override
                public void onError(Throwable throwable)
                {
                    if (PatchDispatcher.dispatch(new Object[] {
                throwable
            }, this, false, 7120, 1).isSupported)
                    {
                        return;
                    } else
                    {
                        AppMethodBeat.i(128405);
                        super.onError(throwable);
                        AppMethodBeat.o(128405);
                        return;
                    }
                }

                @Override
                public void onSuccess(Object response)
                {
                    AppMethodBeat.i(128406);
                    handlePayOrder((QueryPayOrderBean)response);
                    AppMethodBeat.o(128406);
                }

            };
            request.subscribeWith(subscriber);
            // The request joins the group that release() and both ending paths clear, so it is
            // cancelled together with the countdown.
            subscriptions.add((Disposable) subscriber);
            AppMethodBeat.o(128418);
            return;
        }
    }

    public static void requestUnifyPay(String orderNo, String payNo, final LifecycleListener listener)
    {
        if (PatchDispatcher.dispatch(new Object[] {
    orderNo, payNo, listener
}, null, true, 7121, 2).isSupported)
        {
            return;
        } else
        {
            AppMethodBeat.i(128416);
            CompositeDisposable subscriptions = pollSubscriptions;
            Flowable<UnifyPayResponseBean> request = PayApi.queryUnifyPayResult(orderNo, payNo);
            NetSubscriber subscriber = new NetSubscriber() {

                public void handleUnifyPay(UnifyPayResponseBean bean)
                {
                    if (PatchDispatcher.dispatch(new Object[] {
                bean
            }, this, false, 7119, 0).isSupported)
                    {
                        return;
                    }
                    AppMethodBeat.i(128396);
                    super.onSuccess(bean);
                    // Success is decided here by hasPaySuccess, while the order query uses
                    // isSuccess; after that, the same onStart, clear and dismiss sequence runs.
                    if (bean != null && bean.hasPaySuccess())
                    {
                        if (listener != null)
                        {
                            listener.onStart();
                        }
                        getPollSubscriptions().clear();
                        if (getDialog() != null)
                        {
                            getDialog().dismiss();
                        }
                    }
                    AppMethodBeat.o(128396);
                }

                @Override
                public void onError(Throwable throwable)
                {
                    if (PatchDispatcher.dispatch(new Object[] {
                throwable
            }, this, false, 7119, 1).isSupported)
                    {
                        return;
                    } else
                    {
                        AppMethodBeat.i(128397);
                        super.onError(throwable);
                        AppMethodBeat.o(128397);
                        return;
                    }
                }

                @Override
                public void onSuccess(Object response)
                {
                    AppMethodBeat.i(128399);
                    handleUnifyPay((UnifyPayResponseBean)response);
                    AppMethodBeat.o(128399);
                }

            };
            request.subscribeWith(subscriber);
            subscriptions.add((Disposable) subscriber);
            AppMethodBeat.o(128416);
            return;
        }
    }

    public static void startPolling(Activity activity, final PayRequestModel request, final LifecycleListener listener)
    {
        if (PatchDispatcher.dispatch(new Object[] {
    activity, request, listener
}, null, true, 7121, 1).isSupported)
        {
            return;
        }
        AppMethodBeat.i(128415);
        // A null request returns before any dialog is created, so there is nothing to release.
        if (request == null)
        {
            AppMethodBeat.o(128415);
            return;
        }
        // Overwrites the static field; later dismissals and release() act on this new dialog.
        dialog = LuxToast.createDialog(activity);
        dialog.show();
        CompositeDisposable subscriptions = pollSubscriptions;
        // Ticks every 3 seconds; a value of zero or below ends the polling
        Flowable countdown = Flowable.intervalRange(0L, pollCount, 0L, 3L, TimeUnit.SECONDS).map(tick -> {
            PatchResult result = PatchDispatcher.dispatch(new Object[] {
                tick
            }, null, true, 7121, 5);
            if (result.isSupported)
            {
                return (Long)result.result;
            }
            AppMethodBeat.i(128422);
            // With pollCount 2, the range emits ticks 0 and 1, at 0s and 3s. Tick 0 gives 2, so
            // one query is sent; tick 1 gives 2 - 3 = -1, which ends the polling.
            Long remaining = pollCount - tick * 3L;
            AppMethodBeat.o(128422);
            return remaining;
        }).observeOn(AndroidSchedulers.mainThread());
        BaseSubscriber subscriber = new BaseSubscriber() {

            public void handleCountdown(Long value)
            {
                if (PatchDispatcher.dispatch(new Object[] {
                    value
                }, this, false, 7118, 0).isSupported)
                {
                    return;
                }
                AppMethodBeat.i(128390);
                super.onNext(value);
                if (value <= 0L)
                {
                    if (listener != null)
                    {
                        listener.onStop();
                    }
                    getPollSubscriptions().clear();
                    if (getDialog() != null)
                    {
                        getDialog().dismiss();
                    }
                } else
                if (request.isOrder)
                {
                    queryPayOrder(request.payId, listener);
                } else
                {
                    queryUnifyPay(request.orderNo, request.payNo, listener);
                }
                AppMethodBeat.o(128390);
            }

            @Override
            public void onNext(Object next)
            {
                AppMethodBeat.i(128391);
                handleCountdown((Long)next);
                AppMethodBeat.o(128391);
            }

        };
        countdown.subscribeWith(subscriber);
        subscriptions.add((Disposable) subscriber);
        AppMethodBeat.o(128415);
    }

    /**
     * Runs once when the class loads, so both groups exist before any method adds to them.
     */
    static 
    {
        AppMethodBeat.i(128429);
        paySubscriptions = new CompositeDisposable();
        pollSubscriptions = new CompositeDisposable();
        pollCount = 2;
        AppMethodBeat.o(128429);
    }
}
