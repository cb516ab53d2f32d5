/*
 * Inflates the H5 page layout and keeps its title bar, web view, loading view and error view in
 * public fields. Until onCreateView runs, every view field is null, so the show and hide methods
 * do nothing and the getters return null. onDestroyView stops and destroys the web view but leaves
 * the fields set.
 */
package viewpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvatra.android.h5container.widget.H5TitleBar;
import com.velvatra.android.h5container.widget.H5WebView;

/**
 * Builds the H5 page's view (layout h5_page: title bar over the web view, with the loading and
 * error views laid over it) and shows one of loading, error or the page.
 */
public class PageDelegate {

    public Activity activity;
    public View pageView;
    public H5TitleBar titleBar;
    public H5WebView webView;
    public View loadingView;
    public View errorView;

    /**
     * Only keeps the activity; the arguments bundle is not read.
     */
    public void onCreate(Activity activity, Bundle arguments) {
        this.activity = activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the caller adds the returned view to the container.
        pageView = inflater.inflate(R.layout.h5_page, container, false);
        titleBar = pageView.findViewById(R.id.h5TitleBar);
        webView = pageView.findViewById(R.id.h5WebView);
        loadingView = pageView.findViewById(R.id.h5Loading);
        errorView = pageView.findViewById(R.id.h5Error);
        return pageView;
    }

    public H5TitleBar getTitleBar() {
        return titleBar;
    }

    public H5WebView getWebView() {
        return webView;
    }

    public View getPageView() {
        return pageView;
    }

    /**
     * Returns false before onCreateView, while errorView is still null.
     */
    public boolean isErrorViewVisible() {
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void showCoreView() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE, unlike the GONE used for the loading and error views, so the hidden web view
     * keeps its place in the layout.
     */
    public void hideCoreView() {
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Afterwards webView still points at the destroyed view, so later show or hide calls would act
     * on it.
     */
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
