/*
 * Dialog that shows a user agreement page in a web view and records the user's answer. newInstance
 * puts the agreement in the arguments bundle. initViews binds the views and buttons, then initView
 * reads the agreement back and loads its scheme URL. Accepting submits the agreement version
 * through UserAgreementRepo, tracks it and dismisses. Declining tracks, dismisses and calls
 * finishAll on the lifecycle manager. Neither the back key nor an outside touch closes it. Each
 * method first offers the call to PatchDispatcher and skips its body when a patch handles it.
 */
package com.velvatra.android.dialog.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.android.dialog.BxDialogManager;
import com.velvatra.android.dialog.net.CommonPopupAgreementBO;
import com.velvatra.android.h5container.widget.H5WebView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import org.jetbrains.annotations.NotNull;

import app.res3.ViewIds;

import app.res3.LayoutIds;

import app.dialog3.CommonBaseDialog;

import dialog.UserAgreementRepo;

import lifecycle.AppLifecycleManager;

public class HomeUserAgreementDialog extends CommonBaseDialog {

  /**
   * Bound in initViews; initView and its web callbacks rely on these being set first.
   */
  public H5WebView webView;
  public TextView titleView;
  public ProgressBar progressBar;

  /**
   * Read from the arguments in initView. It is null until then, or when no agreement was passed;
   * the click, submit and resume handlers check for that.
   */
  public CommonPopupAgreementBO agreement;

  /**
   * Stores the agreement under the user_agreement key, the same key initView reads it back from.
   */
  public static HomeUserAgreementDialog newInstance(CommonPopupAgreementBO agreement) {
    // A patch may return its own dialog; this static method passes no receiver to the dispatcher.
    PatchResult result = PatchDispatcher.dispatch(new Object[]{agreement}, null, true, 96, 0);
    if (result.isSupported) {
      return (HomeUserAgreementDialog) result.result;
    } else {

      AppMethodBeat.i(45281);
      HomeUserAgreementDialog userAgreementDialog = new HomeUserAgreementDialog();
      Bundle bundle = new Bundle();
      bundle.putSerializable("user_agreement", agreement);
      userAgreementDialog.setArguments(bundle);
      AppMethodBeat.o(45281);
      return userAgreementDialog;
    }
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.homeUserAgreementDialog;
  }

  @Override
  public void initViews(@NotNull View view) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 96, 1);
    if (result.isSupported) {
      return;
    }

    AppMethodBeat.i(45283);
    webView = view.findViewById(ViewIds.webView);
    titleView = view.findViewById(ViewIds.titleText);
    progressBar = view.findViewById(ViewIds.progressBar);

    view.findViewById(ViewIds.negativeButton).setOnClickListener(view1 -> onNegativeClick(view1));
    view.findViewById(ViewIds.positiveButton).setOnClickListener(view1 -> onPositiveClick(view1));

    // Called only after the three view fields are bound, because it configures webView and its
    // callbacks write to titleView and progressBar.
    initView();
    AppMethodBeat.o(45283);
  }

  @Override
  public boolean canceledOnTouchOutside() {
    // Outside touches do not cancel the dialog; together with the back-key block in
    // onActivityCreated, only the two buttons close it.
    return false;
  }

  public void initView() {
    if (PatchDispatcher.dispatch(new Object[]{}, this, false, 96, 2).isSupported) {
      return;
    }

    AppMethodBeat.i(45284);
    Bundle arguments = getArguments();
    if (null != arguments) {
      agreement = (CommonPopupAgreementBO) arguments.get("user_agreement");
      // With no arguments, no agreement or an empty scheme, no web clients are set and no page is
      // loaded.
      if (null != agreement && !TextUtils.isEmpty(agreement.getScheme())) {
        webView.setWebChromeClient(new WebChromeClient() {
          @Override
          public void onReceivedTitle(WebView view, String title) {
            if (PatchDispatcher.dispatch(new Object[]{view, title}, this, false, 93, 0).isSupported) {
              return;
            }

            AppMethodBeat.i(45262);
            super.onReceivedTitle(view, title);
            // The page's title replaces the dialog's title text.
            if (null != titleView) {
              titleView.setText(title);
            }
            AppMethodBeat.o(45262);
          }

          @Override public void onProgressChanged(WebView view, int newProgress) {
            if (PatchDispatcher.dispatch(new Object[]{view, new Integer(newProgress)}, this, false, 93, 1).isSupported) {
              return;
            }

            AppMethodBeat.i(45264);
            super.onProgressChanged(view, newProgress);
            if (null != progressBar) {
              // If the max is 100, progress 40 shows the bar at 40, and progress 100 hides it; any
              // value at or above max counts as finished.
              if (newProgress >= progressBar.getMax()) {
                progressBar.setVisibility(View.GONE);
              } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
              }
            }
            AppMethodBeat.o(45264);
          }
        });
        webView.setWebViewClient(new WebViewClient() {
          // Always returns true, so the WebView never follows a link by itself; this method
          // decides where each URL goes.
          @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchResult result = PatchDispatcher.dispatch(new Object[]{view, url}, this, false, 94, 0);
            if (result.isSupported) {
              return (boolean) result.result;
            } else {

              AppMethodBeat.i(45266);
              // Only the agreement page itself loads in place; other links go through the router
              if (TextUtils.equals(agreement.getScheme(), url)) {
                view.loadUrl(url);
              } else {
                // Any URL that differs from the exact scheme string, even the same page with
                // another query, is handed to the router as a path.
                ARouter.getInstance().build(url).navigation(getContext());
              }
              AppMethodBeat.o(45266);
              return true;
            }
          }
        });
        // Initial load happens after both clients are set, so title, progress and link handling
        // apply from the first page.
        webView.loadUrl(agreement.getScheme());
      }
    }
    AppMethodBeat.o(45284);
  }

  private void onPositiveClick(View view) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 96, 6);
    if (result.isSupported) {
      return;
    }

    AppMethodBeat.i(45290);
    // Submits the accepted version first, then tracks the accept with the popup content id, then
    // closes.
    submitVersion();
    if (null != agreement) {
      BxDialogManager.INSTANCE.trackPopupShow(agreement.getScheme(), agreement.getPopupContentId(), "update");
    }
    dismiss();
    AppMethodBeat.o(45290);
  }

  private void onNegativeClick(View view) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 96, 7);
    if (result.isSupported) {
      return;
    }

    AppMethodBeat.i(45292);
    if (null != agreement) {
      // Decline tracking passes empty strings for the first and last values.
      BxDialogManager.INSTANCE.trackPopupAction("", agreement.getPopupContentId(), "update", "");
    }
    dismiss();
    // Runs after dismiss, so the dialog is closed before finishAll is called with null.
    AppLifecycleManager.getInstance().finishAll(null);
    AppMethodBeat.o(45292);
  }

  /**
   * Confirms agreement.getVersion() through UserAgreementRepo and subscribes with an empty
   * ResultSubscriber subclass, so nothing here reacts to the result. Does nothing when agreement
   * is null.
   */
  public final void submitVersion() {
    if (PatchDispatcher.dispatch(new Object[]{}, this, false, 96, 5).isSupported) {
      return;
    }

    AppMethodBeat.i(45288);
    if (null != agreement) {
      new UserAgreementRepo().confirmAgreement(agreement.getVersion())
        .subscribeWith(new ResultSubscriber<Boolean>(false) {
        });
    }
    AppMethodBeat.o(45288);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 96, 4);
    if (result.isSupported) {
      return;
    }

    AppMethodBeat.i(45287);
    super.onActivityCreated(savedInstanceState);
    // getDialog() can be null, for example when the fragment is not shown as a dialog, so the key
    // listener is set only when a dialog exists.
    if (getDialog() != null) {
      // Consume the back key so the dialog cannot be dismissed with it
      getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
    AppMethodBeat.o(45287);
  }

  @Override public void onResume() {
    if (PatchDispatcher.dispatch(new Object[]{}, this, false, 96, 3).isSupported) {
      return;
    }

    AppMethodBeat.i(45285);
    super.onResume();
    // Runs on every resume, so the show result can be tracked more than once while the dialog is
    // displayed.
    if (null != agreement) {
      BxDialogManager.INSTANCE.trackPopupResult("agreement", "", agreement.getPopupContentId(), "");
    }
    AppMethodBeat.o(45285);
  }

}
