/*
 * Makes a Robolectric WebView act enough like a browser to drive real pages in tests. load fetches
 * the page, builds a fresh Rhino scope holding this shadow as Page plus each registered interface,
 * and runs the DOM prelude. It then registers each element that has an id, runs the inline scripts
 * in document order, and fires the title and page-finished callbacks. Later scripts from
 * javascript: URLs, evaluateJavascript or click all go through run in that same scope, so page
 * state lasts until the next load replaces it.
 */
package com.daltedex.andoridclient;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start's web view. Robolectric's WebView loads no page and runs no script. Here a page the
 * app loads over http is fetched and its inline scripts run in Rhino. They see a small DOM: the
 * elements with an id, with their text and onclick. They also get location.href, XMLHttpRequest,
 * console.log and the JS interfaces the app added (YppJsBridge). Script the app evaluates (the
 * bridge's callbacks) runs in the page. A link the page opens goes to the app's WebViewClient.
 * The step "click:<element id>" runs that element's onclick, as a tap on it would.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {

    /** The page shown last, which "click:" taps. */
    static PageWebView current;

    /**
     * Prelude run into each new page scope. The global object doubles as window. Setting
     * textContent or innerText stores the text as a string and reports it through Page.show.
     * location.href reads the page URL and navigates through Page. XMLHttpRequest is synchronous:
     * send blocks on Page.http, then calls onload and onreadystatechange once each with readyState
     * 4. Lookups other than getElementById find nothing.
     */
    private static final String DOM = "var window = this;\n"
            + "var console = {log: function () { Page.log(Array.prototype.join.call(arguments, ' ')); }};\n"
            + "function Element(id, text, onclick) { this.id = id; this._text = text; this.onclick = onclick; this.style = {}; }\n"
            + "var textProperty = {get: function () { return this._text; }, set: function (v) { this._text = String(v); Page.show(this.id, this._text); }};\n"
            + "Object.defineProperty(Element.prototype, 'textContent', textProperty);\n"
            + "Object.defineProperty(Element.prototype, 'innerText', textProperty);\n"
            + "var document = {elements: {}, getElementById: function (id) { return this.elements[id] || null; },\n"
            + "  getElementsByTagName: function () { return []; }, querySelector: function () { return null; },\n"
            + "  createElement: function () { return new Element(null, '', null); }};\n"
            + "var location = {};\n"
            + "Object.defineProperty(location, 'href', {get: function () { return String(Page.url()); }, set: function (v) { Page.open(String(v)); }});\n"
            + "function XMLHttpRequest() { this.headers = {}; this.readyState = 0; }\n"
            + "XMLHttpRequest.prototype.open = function (method, url) { this.method = method; this.url = url; this.readyState = 1; };\n"
            + "XMLHttpRequest.prototype.setRequestHeader = function (k, v) { this.headers[k] = v; };\n"
            + "XMLHttpRequest.prototype.send = function (body) {\n"
            + "  var answer = Page.http(this.method, this.url, body == null ? null : String(body), JSON.stringify(this.headers));\n"
            + "  this.status = Number(answer[0]); this.responseText = String(answer[1]); this.readyState = 4;\n"
            + "  if (this.onload) this.onload(); if (this.onreadystatechange) this.onreadystatechange();\n"
            + "};\n";

    @RealObject
    private WebView real;
    /**
     * Registered interfaces by name, in registration order; a repeated name replaces the earlier
     * object. They enter a scope only when a page loads, so one added after loading is first
     * visible on the next page.
     */
    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    /**
     * Null until a page has loaded; run and click do nothing while it is.
     */
    private Scriptable scope;
    /**
     * Base for relative URLs in http and open, the value location.href reads, and the source name
     * in Rhino error reports.
     */
    private String pageUrl;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        // The superclass call comes first so Robolectric still records the load. A javascript: URL
        // then runs in the current page, an http or https one is fetched and rendered, and any
        // other scheme is only recorded.
        super.loadUrl(url, headers);
        if (url != null && url.startsWith("javascript:")) {
            run(url);
        } else if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            load(url);
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        // The callback runs at once on this thread with the script's value as text, or null for
        // undefined, null or a script error.
        String value = run(script);
        if (callback != null) callback.onReceiveValue(value);
    }

    /** Taps the element with this id: runs its onclick in the page. */
    boolean click(String id) {
        if (scope == null) return false;
        // Reads the element's onclick attribute as text; a missing element and an element without
        // onclick both give null.
        String onclick = run("var e = document.getElementById(" + new Gson().toJson(id) + "); e ? e.onclick : null");
        if (onclick == null || "null".equals(onclick)) return false;
        System.out.println("click #" + id + " in " + pageUrl);
        run(onclick);
        return true;
    }

    private void load(String url) {
        String html;
        try {
            // A failed fetch returns before pageUrl, current or scope change, so the previous page
            // stays active.
            html = http("GET", url, null, "{}")[1];
        } catch (Exception e) {
            System.out.println("page " + url + ": " + e);
            return;
        }
        pageUrl = url;
        current = this;
        WebViewClient client = getWebViewClient();
        if (client != null) client.onPageStarted(real, url, null);
        Context cx = Context.enter();
        try {
            // Each load starts a new scope, dropping every variable and element of the previous
            // page.
            scope = cx.initStandardObjects();
            scope.put("Page", scope, Context.javaToJS(this, scope));
            for (Map.Entry<String, Object> e : interfaces.entrySet()) {
                scope.put(e.getKey(), scope, Context.javaToJS(e.getValue(), scope));
            }
        } finally {
            Context.exit();
        }
        // Must follow the scope setup, since run does nothing without a scope, and come before the
        // element loop, which uses Element and document from the prelude.
        run(DOM);
        Gson gson = new Gson();
        StringBuilder elements = new StringBuilder();
        // Matches an opening tag with id="..." and captures the attributes before and after the
        // id, then the text up to the next tag. For <button class="b" id="go"
        // onclick="send()">Send</button> the groups are ' class="b" ', 'go', ' onclick="send()"'
        // and 'Send'.
        Matcher m = Pattern.compile("<\\w+([^>]*)\\bid=\"([^\"]+)\"([^>]*)>([^<]*)").matcher(html);
        while (m.find()) {
            Matcher click = Pattern.compile("onclick=\"([^\"]*)\"").matcher(m.group(1) + m.group(3));
            run("document.elements[" + gson.toJson(m.group(2)) + "] = new Element(" + gson.toJson(m.group(2)) + ", "
                    + gson.toJson(m.group(4).trim()) + ", " + (click.find() ? gson.toJson(click.group(1)) : "null") + ");");
            elements.append(elements.length() == 0 ? "" : ", ").append('#').append(m.group(2)).append(' ').append(m.group(4).trim());
        }
        System.out.println("page " + url + ": " + elements);
        // Scripts run after the elements exist, so getElementById finds them during start-up; a
        // failing script is logged and the next one still runs.
        Matcher script = Pattern.compile("<script[^>]*>([\\s\\S]*?)</script>").matcher(html);
        while (script.find()) run(script.group(1));
        Matcher title = Pattern.compile("<title>([^<]*)</title>").matcher(html);
        if (title.find() && getWebChromeClient() != null) getWebChromeClient().onReceivedTitle(real, title.group(1));
        if (client != null) client.onPageFinished(real, url);
    }

    /** Runs the script in the page; its value as text, or null when it fails. */
    private String run(String script) {
        if (scope == null) return null;
        Context cx = Context.enter();
        try {
            // Level -1 makes Rhino interpret the script instead of compiling it to Java classes.
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            Object value = cx.evaluateString(scope, script, pageUrl, 1, null);
            // Undefined and null both come back as Java null, the same as a script error.
            return value == null || value instanceof org.mozilla.javascript.Undefined ? null : Context.toString(value);
        } catch (RhinoException e) {
            System.out.println("page script error: " + e.details());
            return null;
        } finally {
            Context.exit();
        }
    }

    // ---- called by the page's script ----

    public void log(String text) {
        System.out.println("page console: " + text);
    }

    public void show(String id, String text) {
        System.out.println("page #" + id + ": " + text);
    }

    public String url() {
        return pageUrl;
    }

    /** The page opens a link: the app's WebViewClient decides, else the view loads it. */
    public void open(String url) {
        String target = resolve(url);
        WebViewClient client = getWebViewClient();
        // The target is resolved against the current page first, so a relative link such as
        // "next.html" reaches the client as an absolute URL.
        if (client == null || !client.shouldOverrideUrlLoading(real, target)) real.loadUrl(target);
    }

    /** The page's request (relative to the page): [status, body]. */
    public String[] http(String method, String url, String body, String headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        connection.setRequestMethod(method);
        // Headers arrive as the JSON text of the XMLHttpRequest's headers object; each value is
        // read as a string.
        for (Map.Entry<String, com.google.gson.JsonElement> h : com.google.gson.JsonParser.parseString(headers).getAsJsonObject().entrySet()) {
            connection.setRequestProperty(h.getKey(), h.getValue().getAsString());
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // A status of 400 or more is read from the error stream, which may be null; the body is
        // then empty.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (in != null) in.transferTo(text);
        }
        return new String[]{String.valueOf(status), text.toString(StandardCharsets.UTF_8)};
    }

    private String resolve(String url) {
        try {
            return pageUrl == null ? url : new URL(new URL(pageUrl), url).toString();
        } catch (Exception e) {
            return url;
        }
    }
}
