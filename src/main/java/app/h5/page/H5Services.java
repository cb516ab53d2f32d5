package app.h5.page;

import android.content.Context;

import app.bridge.ActivityDelegate;
import app.bridge.ChatLifecycle;
import app.bridge.EnvironmentProvider;
import app.bridge.H5ShareService;
import app.bridge.ImageLoader;
import app.bridge.PageMonitor;
import app.bridge.PermissionRequester;
import app.bridge.ResultHandler;
import app.bridge.ShareLauncher;
import app.bridge.UrlInterceptor;
import app.bridge.VerifyCallback;
import app.scheme.AppEnvironmentInfo;
import com.bx.h5.openapi.pay.H5PayRequester;
import app.scheme.ImageLoaderImpl;
import app.scheme.InternalSchemeRouter;
import app.scheme.SchemeInterceptor;
import appcontext.AppContextHolder;
import viewpage.PageDelegate;

/**
 * The services the H5 container takes from the app. The app's own implementations (app.scheme)
 * serve the image loader, environment, scheme routing and link interception; a service the app
 * does not provide stays null, and the container skips what needs it.
 */
public final class H5Services {

    public static ActivityDelegate activityDelegate;
    public static ChatLifecycle chatLifecycle;
    public static ShareLauncher shareLauncher;
    public static PermissionRequester permissionRequester = new H5PayRequester();
    public static ResultHandler resultHandler;
    public static VerifyCallback verifyCallback;
    public static PageMonitor loadMonitor;
    public static PageMonitor foregroundMonitor;
    public static PageMonitor pageTracker;
    public static PageMonitor pageReporter;

    private static final ImageLoader imageLoader = new ImageLoaderImpl();
    private static final EnvironmentProvider environmentProvider = new AppEnvironmentInfo();
    private static final H5ShareService shareService = new InternalSchemeRouter();

    private H5Services() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    /**
     * The page view of a new H5 page; null gives the default PageDelegate.
     */
    public static PageDelegate createViewPage() {
        return null;
    }

    public static PageMonitor getLoadMonitor() {
        return loadMonitor;
    }

    public static PageMonitor getForegroundMonitor() {
        return foregroundMonitor;
    }

    public static PageMonitor getPageTracker() {
        return pageTracker;
    }

    public static PageMonitor getPageReporter() {
        return pageReporter;
    }

    public static ActivityDelegate currentActivityDelegate() {
        return activityDelegate;
    }

    public static ChatLifecycle getChatLifecycle() {
        return chatLifecycle;
    }

    public static ShareLauncher getShareLauncher() {
        return shareLauncher;
    }

    public static PermissionRequester permissionRequester() {
        return permissionRequester;
    }

    public static ResultHandler resultHandler() {
        return resultHandler;
    }

    public static VerifyCallback verifyCallback() {
        return verifyCallback;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static EnvironmentProvider getEnvironmentProvider() {
        return environmentProvider;
    }

    public static H5ShareService getShareService() {
        return shareService;
    }

    /**
     * Decides what a link the page opens does (the web client hands every link to it).
     */
    public static UrlInterceptor getUrlInterceptor() {
        return new SchemeInterceptor();
    }
}
