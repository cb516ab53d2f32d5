/*
 * Shows one H5 page in a WebView and wires it to a JavaScript bridge. onCreate reads page options
 * from the fragment arguments, falling back to the URL query string, and keeps or creates a
 * PageDelegate. onCreateView takes the root view, title bar and WebView from that delegate, builds
 * the page adapter and bridge, sends the init events, then loads the URL directly or through
 * preload. onViewCreated turns the string flags into WebView and pull-to-refresh settings; only
 * "1" enables an option. Later lifecycle calls feed visibility, results, back presses and teardown
 * to the bridge, delegate and monitors, so most handlers assume onCreateView has already set
 * bridge and pageHelper.
 */
package app.h5.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.H5Activity;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.android.h5container.preload.H5PreloadDelegate;
import com.velvatra.android.h5container.preload.download.H5PreloadConfigManager;
import com.velvatra.android.h5container.web.YppWebChromeClient;
import com.velvatra.android.h5container.web.YppWebViewClient;
import com.velvatra.android.h5container.widget.H5TitleBar;
import com.velvatra.android.h5container.widget.H5WebView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvatra.tracker.annotation.TrackerDataInstrumented;
import com.velvatra.util.base.event.EventManager;

import webpage.ActivityResultListener;
import webpage.H5Context;
import webpage.PluginManager;
import webpage.WebPageAdapter;

import app.tracker2.AutoTrackerHelper;

import app.util7.UrlParamParser;

import h5.bridge.DownloadBridgeListener;
import h5.bridge.H5BridgeContext;
import h5.bridge.WebViewBridge;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import viewpage.PageDelegate;

import res.ResId;

import java.util.List;

import kotlin.Unit;

/**
 * Arguments must be set before onCreate. The string fields below hold the raw option values read
 * from them and are compared against "1" where used.
 */
public class H5WebFragment extends Fragment {
    /**
     * 标准webview，这个Fragment本身也只是包裹一层webview和titlebar，单纯展示h5页面
     */

    public String title;
    /**
     * When this is null or empty, onCreateView dispatches page_triggerError instead of loading
     * anything.
     */
    public String url;
    /**
     * A value of "1" makes onPageInit request a hidden nav bar with a light status bar; any other
     * value requests the default nav bar.
     */
    public String hideNavBar;
    public String disableBack;  // 默认 不作处理
    public String supportScale; // 是否支持页面缩放 1 为缩放
    public String supportPageComplete; // 0 原逻辑 1 页面加载完成判断
    public String hideStatusBar;
    /**
     * A value of "1" leaves titleBar null, which also skips setting the title and the right "more"
     * button.
     */
    public String forceHideNavBar;
    public String pullToRefreshEnabled; // 是否设定下拉刷新功能 1为开启
    /**
     * A non-empty value routes loading through the preload manager and requires removing the
     * preload callback in onDestroyView.
     */
    public String localLoad;
    /**
     * Set to "1" when _loadingArgs_ appears as a bundle key or URL query parameter; otherwise it
     * stays null.
     */
    public String loadingArgsFlag;
    /**
     * An empty value selects skeleton type "1" on the WebView; any other value selects "2".
     */
    public String skeletonKey;
    public Boolean needRightButtonMore;

    public View rootView;
    public H5TitleBar titleBar;
    public H5WebView webView;

    public H5BridgeContext bridge;
    /**
     * Non-null once onCreateView has run, which is what setDelegate checks before it throws.
     */
    public H5Context pageHelper;

    public PageDelegate delegate;
    /**
     * Only used if assigned before onCreateView, where it receives the bridge's plugin manager.
     */
    public PluginManager.Initializer pluginInitializer;

    // 预加载
    public H5PreloadDelegate preloadDelegate;

    /**
     * Kept so the preload delegate drives the same client that is installed on the WebView.
     */
    public YppWebViewClient webViewClient;

    /**
     * Returns null before onCreateView has run initWebView.
     */
    public H5BridgeContext getBridgeContext() {
        return bridge;
    }

    /**
     * A key present in the bundle always wins, even if getString then yields null for a non-string
     * value. For example, args without yppHideNavBar and url "...?yppHideNavBar=1" returns "1". A
     * key missing from both places, or a URL that the parser fails on, returns an empty string.
     */
    public final String getArgument(Bundle args, String key, String url) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{args, key, url}, this, false, 4039, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20331);
        if (args.containsKey(key)) {
            String argument = args.getString(key);
            AppMethodBeat.o(20331);
            return argument;
        }
        try {
            Bundle params = UrlParamParser.parseQueryParams(url);
            if (params != null && params.containsKey(key)) {
                String string = params.getString(key);
                AppMethodBeat.o(20331);
                return string;
            }
        } catch (Throwable t) {
            AppMethodBeat.o(20331);
            return "";
        }
        AppMethodBeat.o(20331);
        return "";
    }

    /**
     * 读取页面参数
     */
    public void readArguments() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(20329);
        Bundle args = getArguments();

        // Without arguments every option keeps its field default, so url stays null and the page
        // later reports page_triggerError.
        if (args != null) {
            title = args.getString("title");
            url = args.getString("url");

            // 区分uri后localLoad拿不到的特殊处理
            if (args.containsKey("localload")) {
                localLoad = args.getString("localload");
            } else if (args.containsKey("NTeRQWvye18AkPd6G")) {
                try {
                    Uri u = Uri.parse(args.getString("NTeRQWvye18AkPd6G"));
                    localLoad = u.getQueryParameter("localload");
                } catch (Exception e) {
                    localLoad = "";
                }
            }

            if (args.containsKey("_loadingArgs_")) {
                loadingArgsFlag = "1";
            } else {
                // URL parse errors here are ignored and leave loadingArgsFlag unset.
                try {
                    Bundle params = UrlParamParser.parseQueryParams(url);
                    if (params != null && params.containsKey("_loadingArgs_")) {
                        loadingArgsFlag = "1";
                    }
                } catch (Throwable t) {
                }

            }

            // 两种方法都可用
            hideNavBar = getArgument(args, "yppHideNavBar", url);
            // Each lookup checks the bundle first and then the URL query, returning an empty
            // string rather than null when neither has it.
            disableBack = getArgument(args, "yppDisableBack", url);
            supportPageComplete = getArgument(args, "yppSupportPageComplete", url);
            hideStatusBar = getArgument(args, "yppHideStatusBar", url);
            forceHideNavBar = getArgument(args, "yppForceHideNavBar", url);
            pullToRefreshEnabled = getArgument(args, "yppPullToRefreshEnabled", url);
            supportScale = getArgument(args, "supportScale", url);
            skeletonKey = getArgument(args, "skeletonKey", url);
            // 右侧更多按钮的处理
            needRightButtonMore = args.getBoolean("needRightButtonMore", false);
        }
        AppMethodBeat.o(20329);
    }

    /**
     * Must be called before onCreateView creates pageHelper; after that point it throws
     * IllegalStateException.
     */
    public void setDelegate(PageDelegate handler) {
        if (PatchDispatcher.dispatch(new Object[]{handler}, this, false, 4039, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(20340);
        delegate = handler;
        if (pageHelper != null) {
            IllegalStateException e = new IllegalStateException("设置自定义的ViewPage需要在onCreate之前调用");
            AppMethodBeat.o(20340);
            throw e;
        }
        AppMethodBeat.o(20340);
    }


    /**
     * While false, onResume and onPause send no willAppear or willDisappear events to the bridge.
     */
    public boolean userVisible = false;

    @Override
    @TrackerDataInstrumented
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 4039, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20326);
        AutoTrackerHelper.trackFragmentCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        // Options are parsed here so they are in place before onCreateView reads them.
        readArguments();

        // A delegate passed in through setDelegate is kept. Otherwise the service factory is
        // tried, with a plain PageDelegate as the fallback.
        if (delegate == null) {
            PageDelegate createdViewPage = H5Services.createViewPage();
            delegate = (createdViewPage != null ? createdViewPage : new PageDelegate());
        }

        delegate.onCreate(getActivity(), this.getArguments());
        AppMethodBeat.o(20326);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 4039, 3);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(20334);
        // The delegate supplies the root view, title bar and WebView. The order that follows
        // matters: pageHelper wraps the delegate, initWebView builds the bridge on pageHelper, and
        // the plugin setup, onPageInit and loading all use that bridge.
        rootView = delegate.onCreateView(inflater, container, savedInstanceState);
        if (!"1".equals(forceHideNavBar)) {
            titleBar = delegate.getTitleBar();
        }
        webView = delegate.getWebView();
        pageHelper = new WebPageAdapter(getActivity(), delegate);

        initWebView();

        // 插件初始化
        if (pluginInitializer != null) {
            // Plugins receive the bridge's plugin manager before page_init is dispatched.
            pluginInitializer.init(bridge.getPluginManager());
        }

        onPageInit();
        initEvent();

        if (titleBar != null) {
            titleBar.setTitle(title);
        }
        // 右侧更多按钮的处理
        if (Boolean.TRUE.equals(needRightButtonMore) && titleBar != null) {
            titleBar.getToolbar().setRightButtonMoreVisible(true);
            // The listener itself only posts a global signal; whatever handles
            // EVENT_RIGHT_BUTTON_MORE_CLICK reacts to it.
            titleBar.getToolbar().setRightButtonMoreListener(v -> {
                if (PatchDispatcher.dispatch(new Object[]{v}, null, true, 4039, 20).isSupported) {
                    return;
                }
                AppMethodBeat.i(20362);
                EventManager.INSTANCE.postSignal("EVENT_RIGHT_BUTTON_MORE_CLICK");
                AppMethodBeat.o(20362);
            });
        }
        if (!TextUtils.isEmpty(url)) {
            // With no localLoad the URL is loaded straight away. Otherwise the preload manager
            // gets a delegate holding the WebView, client, bridge and URL, and the load runs
            // through it.
            if (TextUtils.isEmpty(localLoad)) {
                // 默认不走预加载逻辑
                webView.loadUrl(url);
            } else {
                // 只有配置了预加载，才走加载的加载逻辑
                preloadDelegate = new H5PreloadDelegate(webView, webViewClient, bridge, localLoad, url);
                H5PreloadConfigManager.Companion.getInstance().preload(localLoad, preloadDelegate);
            }
        } else {
            bridge.dispatchEvent(new H5Event("page_triggerError"));
        }

        // 开启各种前台管理器
        if (H5Services.getLoadMonitor() != null) {
            H5Services.getLoadMonitor().start();
        }

        if (H5Services.getForegroundMonitor() != null) {
            H5Services.getForegroundMonitor().start();
        }

        if (webView.pageHandler != null) {
            webView.pageHandler.start();
        }

        if (H5Services.getPageTracker() != null) {
            H5Services.getPageTracker().start();
        }

        if (H5Services.getPageReporter() != null) {
            H5Services.getPageReporter().start();
        }

        View view = rootView;
        AppMethodBeat.o(20334);
        return view;
    }

    /**
     * 初始化事件监听器。
     */
    public final void initEvent() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(20336);
        EventManager.INSTANCE.registEvent("EVENT_WEBVIEW_REFRESH_LOAD", this, () -> refreshPage());
        AppMethodBeat.o(20336);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{view, savedInstanceState}, this, false, 4039, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(20339);
        super.onViewCreated(view, savedInstanceState);
        // Only an H5Activity host honours disableBack; any other host ignores it.
        if (getActivity() instanceof H5Activity) {
            ((H5Activity) getActivity()).backDisabled = "1".equals(this.disableBack);
        }
        webView.scaleEnabled = "1".equals(this.supportScale);
        webView.pageCompleteEnabled = "1".equals(this.supportPageComplete);
        webView.loadingArgsEnabled = "1".equals(this.loadingArgsFlag);
        // Null flags, for example when there were no arguments, compare unequal to "1" and leave
        // every option off.
        webView.skeletonType = TextUtils.isEmpty(this.skeletonKey) ? "1" : "2";
        // 是否设定下拉刷新控件 默认关闭
        if ("1".equals(this.pullToRefreshEnabled)) {
            SmartRefreshLayout refreshLayout = pageHelper.getPageView().findViewById(ResId.refreshLayout);
            refreshLayout.setOnRefreshListener(this::onPullRefresh);
            refreshLayout.setEnableRefresh(true);
        }
        AppMethodBeat.o(20339);
    }


    /**
     * 当前页面调用初始化事件
     */
    public void onPageInit() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(20345);
        // Sends page_init, then init_title, then exactly one setNavbarType event through the
        // bridge, in that order.
        H5Event event = new H5Event("page_init");
        bridge.dispatchEvent(event);

        H5Event titleEvent = new H5Event("init_title");
        bridge.dispatchEvent(titleEvent);

        // TextUtils.equals tolerates a null hideNavBar, which falls through to the default nav
        // bar.
        if (TextUtils.equals("1", hideNavBar)) {
            H5Event navEvent = new H5Event("setNavbarType");
            navEvent.addParam("type", "hide");
            navEvent.addParam("statusBarType", "light");
            bridge.dispatchEvent(navEvent);
        } else {
            H5Event navEvent = new H5Event("setNavbarType");
            navEvent.addParam("type", "default");
            bridge.dispatchEvent(navEvent);
        }

        if ("1".equals(this.hideStatusBar)) {
            // The flag is applied to the decor view of the bridge's context window, so it affects
            // the whole host window and not only this fragment.
            bridge.getContext().getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(20345);
    }

    @Override
    public void onDestroyView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(20350);
        super.onDestroyView();

        // 事件的反注册
        EventManager.INSTANCE.unregistAny(this);

        // The page is told it is being destroyed, then audio, and then webViewDestroy is sent,
        // before the delegate and monitors shut down.
        H5Event event = new H5Event("page_destory");
        bridge.dispatchEvent(event);

        H5Event audioEvent = new H5Event("audio_destory");
        bridge.dispatchEvent(audioEvent);

        bridge.onEvent("webViewDestroy", "");

        if (delegate != null) {
            delegate.onDestroyView();
        }

        if (webView != null && webView.pageHandler != null) {
            webView.pageHandler.stop();
        }

        if (H5Services.getLoadMonitor() != null) {
            H5Services.getLoadMonitor().onDestroy();
        }

        if (H5Services.getPageTracker() != null) {
            H5Services.getPageTracker().onDestroy();
        }

        if (H5Services.getForegroundMonitor() != null) {
            H5Services.getForegroundMonitor().onDestroy();
        }

        if (H5Services.getPageReporter() != null) {
            H5Services.getPageReporter().onDestroy();
        }
        // 预加载监听删除
        if (!TextUtils.isEmpty(localLoad) && preloadDelegate != null) {
            H5PreloadConfigManager.Companion.getInstance().removePreloadCallback(localLoad, preloadDelegate);
        }
        // 页面销毁时释放 pageHelper
        if (pageHelper != null) {
            // Release is handed to pageHelper.post instead of being called inline, with
            // releasePageCore as the posted body.
            pageHelper.post(() -> releasePageCore());
        }
        AppMethodBeat.o(20350);

    }

    private void releasePageCore() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(20355);
        pageHelper.release();
        AppMethodBeat.o(20355);
    }


    @Override
    @TrackerDataInstrumented
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(20347);
        super.onPause();

        // Only sends willDisappear while userVisible is set.
        if (userVisible) {
            bridge.onEvent("willDisappear", "");
        }
        AutoTrackerHelper.trackFragmentPause(this);
        AppMethodBeat.o(20347);
    }

    @Override
    @TrackerDataInstrumented
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(20346);
        super.onResume();

        if (userVisible) {
            bridge.onEvent("willAppear", "");
        }
        AutoTrackerHelper.trackFragmentResume(this);
        AppMethodBeat.o(20346);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{requestCode, resultCode, data}, this, false, 4039, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(20353);

        // Every listener receives each result in list order; a null or empty list means nothing is
        // forwarded.
        List<ActivityResultListener> listeners = pageHelper.getActivityResultListeners();
        if (listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
        AppMethodBeat.o(20353);
    }

    /**
     * 用于处理H5返回 true-webview返回
     */
    public boolean onBackPressed() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4039, 16);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(20354);
        // canGoBack guarantees a previous entry, so curIndex - 1 is at least 0.
        if (webView != null && webView.canGoBack()) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            int curIndex = webBackForwardList.getCurrentIndex();
            WebHistoryItem item = webBackForwardList.getItemAtIndex(curIndex - 1);
            String lastUrl = item.getUrl();
            // With history [about:blank, page], the current index is 1 and entry 0 is about:blank.
            // Returning false here lets the host close the page instead of showing a blank one.
            if ("about:blank".equals(lastUrl)) {
                AppMethodBeat.o(20354);
                return false;
            }
            webView.goBack();    // goBack()表示返回webView的上一页面
            bridge.onEvent("webView_goBack", "");
            AppMethodBeat.o(20354);
            return true;
        }
        AppMethodBeat.o(20354);
        return false;
    }

    @Override
    @TrackerDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchDispatcher.dispatch(new Object[]{isVisibleToUser}, this, false, 4039, 23).isSupported) {
            return;
        }
        AppMethodBeat.i(20367);
        super.setUserVisibleHint(isVisibleToUser);
        AutoTrackerHelper.trackFragmentVisibleHint(this, isVisibleToUser);
        AppMethodBeat.o(20367);
    }

    @Override
    @TrackerDataInstrumented
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(20365);
        super.onDestroy();
        AutoTrackerHelper.trackFragmentDestroy(this);
        AppMethodBeat.o(20365);
    }

    @Override
    @TrackerDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hidden)}, this, false, 4039, 21).isSupported) {
            return;
        }
        AppMethodBeat.i(20364);
        super.onHiddenChanged(hidden);
        AutoTrackerHelper.trackFragmentHiddenChanged(this, hidden);
        AppMethodBeat.o(20364);
    }

    /*
     * 下拉刷新页面
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        if (PatchDispatcher.dispatch(new Object[]{refreshLayout}, this, false, 4039, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(20358);
        PageDelegate vi = pageHelper.getViewPage();
        // 出错页面
        if (vi.isErrorViewVisible()) {
            vi.showLoading();
            vi.hideErrorView();
            vi.hideCoreView();
        }
        //重新加载web
        webView.reloadPage();
        AppMethodBeat.o(20358);
    }

    //重新加载web
    private Unit refreshPage() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4039, 19);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(20360);
        PageDelegate vi = pageHelper.getViewPage();
        // 出错页面
        if (vi.isErrorViewVisible()) {
            vi.showLoading();
            vi.hideErrorView();
            vi.hideCoreView();
        }
        //重新加载web
        webView.reloadPage();
        Unit unit = Unit.INSTANCE;
        AppMethodBeat.o(20360);
        return unit;
    }

    public void initWebView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4039, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(20343);
        // The bridge is built on pageHelper, so pageHelper must exist before this runs.
        bridge = new WebViewBridge(pageHelper);
        webView.setH5BridgeContext((WebViewBridge) bridge);
        // Page JavaScript reaches the bridge under the name YppJsBridge. Downloads, the chrome
        // client and the view client all report through this same bridge.
        webView.addJavascriptInterface(bridge, "YppJsBridge");
        webView.setDownloadListener(new DownloadBridgeListener(bridge));
        webView.setWebChromeClient(new YppWebChromeClient(bridge));
        webViewClient = new YppWebViewClient(bridge);
        webView.setWebViewClient(webViewClient);
        AppMethodBeat.o(20343);
    }
}
