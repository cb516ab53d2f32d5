/*
 * obtainService picks the base URL: the "key_api_host" setting if it is set, else the interface's
 * @Host value, with a "/" added when it is missing. It then returns the cached service for that
 * interface and URL, or builds one. Every service built shares one OkHttpClient with 15-second
 * timeouts and the body-edit and request-recorder interceptors. With the proxy on, that client
 * routes through the host and port of "key_mock_url". setProxyEnabled drops the client and every
 * cached service, so the next obtainService builds them again with the new setting.
 */
package com.elralix.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.elralix.net.annotations.Host;
import com.elralix.net.retrofit.modify.BodyModifyInterceptorManager;
import com.velvatra.environment.EnvironmentService;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import debugprefs.DebugPrefs;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and keeps one Retrofit service per @Host interface. Answers are ResponseResult JSON.
 */
public class ApiServiceManager {

    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a
     * half-built instance.
     */
    private static volatile ApiServiceManager instance;

    /**
     * Because the key includes the base URL, changing the host setting builds a new service, and
     * the one built for the earlier URL stays cached.
     */
    private final Map<String, Object> services = new ConcurrentHashMap<>();
    private volatile boolean proxyEnabled;
    private volatile OkHttpClient client;

    public static ApiServiceManager getInstance() {
        if (instance == null) {
            synchronized (ApiServiceManager.class) {
                if (instance == null) {
                    instance = new ApiServiceManager();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T obtainService(Class<T> serviceClass) {
        // The environment setting "key_api_host" (a base URL) stands in for every service's host.
        String baseUrl = DebugPrefs.get("key_api_host", "");
        // An interface without @Host throws a NullPointerException here when the host setting is
        // empty.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = serviceClass.getAnnotation(Host.class).value();
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        String key = serviceClass.getName() + " " + baseUrl;
        Object service = services.get(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(serviceClass);
            services.put(key, service);
        }
        return (T) service;
    }

    /**
     * With the proxy on, requests go through the mock server stored under "key_mock_url".
     */
    public void setProxyEnabled(boolean enabled) {
        // The flag is set before the client and services are cleared, so the next client() call
        // already reads the new value.
        proxyEnabled = enabled;
        client = null;
        services.clear();
    }

    public void showToast(final String message) {
        // Posting to the main looper lets this be called from any thread, including a network
        // thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(EnvironmentService.getInstance().getContext(), message, Toast.LENGTH_SHORT).show());
    }

    private OkHttpClient client() {
        OkHttpClient current = client;
        if (current == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new BodyModifyInterceptorManager())
                    .addInterceptor(requestlog.RequestRecorder.getInstance());
            // HttpUrl.parse returns null for an empty or unparsable setting, and then no proxy is
            // set. When the URL gives no port, port() returns the scheme's default port, 80 or
            // 443.
            HttpUrl mock = proxyEnabled ? HttpUrl.parse(DebugPrefs.get("key_mock_url", "")) : null;
            if (mock != null) {
                builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(mock.host(), mock.port())));
            }
            current = builder.build();
            client = current;
        }
        return current;
    }
}
