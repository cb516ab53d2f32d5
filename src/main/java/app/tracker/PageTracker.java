/*
 * Keeps track of which page object is current and which page referred to it, and reports page
 * views and clicks to Analytics. registerPage gives each page object a PageInfo in a weak map, and
 * PageHost objects also go onto a stack, where pushPage records the page beneath as the refer
 * page. enterPage copies the recorded refer page into the entered page's PageInfo, makes it
 * currentPage and sends a PV event through buildEvent and sendEvent. unregisterPage removes a
 * PageHost from the stack and re-enters whatever page is then on top, or currentRef. Nothing
 * reaches Analytics through sendEvent until Tracker.initialized is true.
 */
package app.tracker;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.tracker.model.EventBean;
import com.velvatra.tracker.model.EventType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

import analytics.Analytics;
import app.tracker2.AutoTrackerHelper;
import host.PageHost;
import app.logan.LoganManager;

public class PageTracker {

    /**
     * Holder for the single shared instance; the static block runs when this class is first
     * loaded, which is the first getInstance call.
     */
    public static class InstanceHolder {
        public static PageTracker instance;

        static {
            AppMethodBeat.i(5922);
            instance = new PageTracker();
            AppMethodBeat.o(5922);
        }

        public static PageTracker getInstance() {
            return instance;
        }
    }

    public static PageTracker getInstance() {
        // Each method here first asks PatchDispatcher with a class number and a method index; when
        // the result is supported, it replaces the method's own body.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 8135, 0);
        if (result.isSupported) {
            return (PageTracker) result.result;
        }
        AppMethodBeat.i(5931);
        PageTracker tracker = InstanceHolder.getInstance();
        AppMethodBeat.o(5931);
        return tracker;
    }

    /**
     * Last entered page that is not a PageHost, held weakly; it is the refer and resume fallback
     * when pageStack is empty.
     */
    public WeakReference<Object> currentRef;
    /**
     * PageInfo of the last entered page; setReferPage writes its referPage, and enterPage hands
     * that value to the next entered page.
     */
    public PageInfo                  currentPage;
    /**
     * Weak keys let an entry disappear once its page object is garbage collected, without an
     * unregister call.
     */
    public WeakHashMap<Object, PageInfo> trackedObjects;
    /**
     * PageHost objects in push order; the top is the page most recently pushed and not yet popped.
     */
    public Stack<Object> pageStack;

    public PageTracker() {
        AppMethodBeat.i(5929);
        currentPage = new PageInfo();
        trackedObjects = new WeakHashMap<>();
        pageStack = new Stack<>();
        AppMethodBeat.o(5929);
    }

    public void registerPage(Object ref) {
        if (PatchDispatcher.dispatch(new Object[]{ref}, this, false, 8135, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(5933);
        if (ref == null) {
            AppMethodBeat.o(5933);
            return;
        }
        if(AutoTrackerHelper.isFragmentWithoutPageId(ref)){
            AppMethodBeat.o(5933);
            return;
        }
        // Registering the same ref again replaces its PageInfo, dropping any params and name set
        // earlier, and pushes a PageHost onto the stack a second time.
        PageInfo pageInfo = new PageInfo();
        String pageName = AutoTrackerHelper.getPageId(ref);
        // An empty id from AutoTrackerHelper falls back to AutoTrackerHelper.getPageIdentifier.
        pageInfo.pageName = TextUtils.isEmpty(pageName) ? AutoTrackerHelper.getPageIdentifier(ref) : pageName;
        trackedObjects.put(ref, pageInfo);
        if (ref instanceof PageHost) {
            pushPage(ref);
        }
        AppMethodBeat.o(5933);
    }

    public final void pushPage(Object ref) {
        if (PatchDispatcher.dispatch(new Object[]{ref}, this, false, 8135, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(5943);
        // The refer page is taken before the push, so it is the page below the new one: with stack
        // [A], pushing B records A's name, then the stack is [A, B].
        if(pageStack.empty()){
            setReferPage(currentRef == null ? null : currentRef.get());
        }else {
            setReferPage(pageStack.peek());
        }
        pageStack.push(ref);
        AppMethodBeat.o(5943);
    }

    public void unregisterPage(Object ref) {
        if (PatchDispatcher.dispatch(new Object[]{ref}, this, false, 8135, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(5947);
        if (ref == null) {
            AppMethodBeat.o(5947);
            return;
        }
        if(AutoTrackerHelper.isFragmentWithoutPageId(ref)){
            AppMethodBeat.o(5947);
            return;
        }
        // The pop happens before the map entry is removed, because resuming the next page reads
        // trackedObjects.
        if (ref instanceof PageHost) {
            popPage(ref);
        }
        trackedObjects.remove(ref);
        AppMethodBeat.o(5947);
    }

    public final void popPage(Object ref) {
        if (PatchDispatcher.dispatch(new Object[]{ref}, this, false, 8135, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(5945);
        if(!pageStack.isEmpty()){
            if(pageStack.peek() == ref){
                pageStack.pop();
            }else {//有些页面unregister的时候order错误,恢复过来
                // search counts 1-based from the top and returns -1 when ref is absent, so then
                // the loop does not run and the stack is left as it was.
                int dist = pageStack.search(ref);
                LinkedList<Object> topPages = new LinkedList<>();
                // Pops down to ref, dropping it and keeping the pages above in order; for [A, B,
                // C, D] and ref B, C and D are pushed back, giving [A, C, D], and no page is
                // resumed.
                for(int i = 1; i <= dist; i++){
                    Object o = pageStack.pop();
                    if(i != dist){
                        topPages.addFirst(o);
                    }
                }
                for(Object page: topPages){
                    pageStack.push(page);
                }
                AppMethodBeat.o(5945);
                return;
            }
        }
        // After a normal pop the new top, or currentRef when the stack is empty, is entered again
        // through resumePage.
        if(pageStack.isEmpty()){
            resumePage(currentRef == null ? null : currentRef.get());
        }else{
            resumePage(pageStack.peek());
        }
        AppMethodBeat.o(5945);
    }

    public void setReferPage(Object ref) {
        if (PatchDispatcher.dispatch(new Object[]{ref}, this, false, 8135, 5).isSupported) {
            return;
        }

        AppMethodBeat.i(5941);
        // Only currentPage.referPage changes, and only for a registered page with a non-empty name
        // that is neither tagged nor ignored.
        if (ref == null) {
            AppMethodBeat.o(5941);
            return;
        }
        PageInfo pageInfo = trackedObjects.get(ref);
        if (pageInfo == null || TextUtils.isEmpty(pageInfo.pageName)) {
            AppMethodBeat.o(5941);
            return;
        }
        if(AutoTrackerHelper.isPageTagged(ref)){
            AppMethodBeat.o(5941);
            return;
        }
        if (AutoTrackerHelper.isIgnoredPage(ref)) {
            AppMethodBeat.o(5941);
            return;
        }
        currentPage.referPage = pageInfo.pageName;
        AppMethodBeat.o(5941);
    }

    public void resumePage(Object ref) {
        if (PatchDispatcher.dispatch(new Object[]{ref}, this, false, 8135, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(5938);
        // No custom flag and no forcing, so a page that is already tagged is not reported again.
        enterPage(ref, false, false);
        AppMethodBeat.o(5938);
    }

    public void enterPage(Object ref, boolean includeCustom, boolean forceTrack) {
        if (PatchDispatcher.dispatch(new Object[]{ref, new Boolean(includeCustom), new Boolean(forceTrack)}, this, false, 8135, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(5940);
        if (ref == null) {
            AppMethodBeat.o(5940);
            return;
        }
        PageInfo pageInfo = trackedObjects.get(ref);
        if (pageInfo == null || TextUtils.isEmpty(pageInfo.pageName)) {
            AppMethodBeat.o(5940);
            return;
        }
        // forceTrack skips the tag check; a page that passes is tagged before the ignore check, so
        // ignored pages are tagged as well.
        if(!forceTrack && AutoTrackerHelper.isPageTagged(ref)){
            AppMethodBeat.o(5940);
            return;
        }else {
            AutoTrackerHelper.tagPage(ref);
        }
        if (AutoTrackerHelper.isIgnoredPage(ref)) {
            AppMethodBeat.o(5940);
            return;
        }
        // The refer page is copied before currentPage is replaced, because after the assignment
        // both names would point at the same PageInfo.
        pageInfo.referPage = currentPage.referPage;
        currentPage = pageInfo;
        EventBean bean = buildEvent(pageInfo, EventType.PV);
        sendEvent(bean, includeCustom);
        // PageHost pages are followed through pageStack, so only other pages become currentRef.
        if (ref instanceof PageHost) {
            AppMethodBeat.o(5940);
            return;
        }
        currentRef = new WeakReference<Object>(ref);
        AppMethodBeat.o(5940);
    }

    public void sendCustomEvent(Map<String, String> args, boolean includeCustom) {
        if (PatchDispatcher.dispatch(new Object[]{args, new Boolean(includeCustom)}, this, false, 8135, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(5957);
        if (args == null) {
            AppMethodBeat.o(5957);
            return;
        }
        // A missing or empty arg1 is filled in with the current refer page, and the change is made
        // in the caller's map.
        if (args.containsKey("arg1")) {
            if (TextUtils.isEmpty(args.get("arg1"))) {
                args.put("arg1", currentPage.referPage);
            }
        } else {
            args.put("arg1", currentPage.referPage);
        }
        TrackerLogger.verbose("EventReporter", args.toString());
        LoganManager.logClient(args.toString(), 2);
        // Sent straight to Analytics, not through sendEvent, so Tracker.initialized is not checked
        // here.
        Analytics.trackCustomEvent(args, includeCustom);
        AppMethodBeat.o(5957);
    }

    public void sendClickEvent(String eid, Map<String, String> args, String showPage, boolean includeCustom) {
        if (PatchDispatcher.dispatch(new Object[]{eid, args, showPage, new Boolean(includeCustom)}, this, false, 8135, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(5956);
        if (TextUtils.isEmpty(eid)) {
            AppMethodBeat.o(5956);
            return;
        }
        // The event starts from the current page; args are added after the page params and so
        // override them on equal keys, and a non-empty showPage replaces the page name.
        EventBean bean = buildEvent(currentPage, EventType.CLICK);
        if (args != null) {
            bean.ext.putAll(args);
        }
        bean.elementId = eid;
        if (!TextUtils.isEmpty(showPage)) {
            bean.page = showPage;
        }
        sendEvent(bean, includeCustom);
        AppMethodBeat.o(5956);
    }

    public void putPageParams(Object ref, Map<String, String> params) {
        if (PatchDispatcher.dispatch(new Object[]{ref, params}, this, false, 8135, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(5952);
        // Params for a ref that was never registered are dropped; for a known page they merge,
        // with later values overriding earlier ones.
        PageInfo pageInfo = trackedObjects.get(ref);
        if (params == null) {
            AppMethodBeat.o(5952);
            return;
        }
        if (pageInfo != null) {
            pageInfo.params.putAll(params);
        }
        AppMethodBeat.o(5952);
    }

    public void setPageName(Object ref, String name) {
        if (PatchDispatcher.dispatch(new Object[]{ref, name}, this, false, 8135, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(5950);
        if (ref == null) {
            AppMethodBeat.o(5950);
            return;
        }
        PageInfo pageInfo = trackedObjects.get(ref);
        if (pageInfo != null) {
            // A null or empty name makes enterPage and setReferPage skip this page later, as both
            // need a non-empty pageName.
            pageInfo.pageName = name;
        }
        AppMethodBeat.o(5950);
    }


    public final void sendEvent(EventBean event, boolean runtimeArgs) {
        if (PatchDispatcher.dispatch(new Object[]{event, new Boolean(runtimeArgs)}, this, false, 8135, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(5953);
        // Events before Tracker.init are dropped, not queued.
        if (!Tracker.initialized) {
            AppMethodBeat.o(5953);
            return;
        }
        if (event == null) {
            AppMethodBeat.o(5953);
            return;
        }
        switch (event.type) {
            case PV:
                TrackerLogger.verbose("EventReporter", event.toString());
                LoganManager.logClient(event.toString(), 2);
                Analytics.trackPageView(event.page, event.refer_page, event.ext, runtimeArgs);
                break;
            // A click without an element id is dropped; types other than PV and CLICK are ignored.
            case CLICK:
                if (TextUtils.isEmpty(event.elementId)) {
                    AppMethodBeat.o(5953);
                    return;
                }
                TrackerLogger.verbose("EventReporter", event.toString());
                LoganManager.logClient(event.toString(), 2);
                Analytics.trackClick(event.elementId, event.page, event.refer_page, event.ext, runtimeArgs);
                break;
            default:
                break;
        }
        AppMethodBeat.o(5953);
    }

    public final EventBean buildEvent(PageInfo pageInfo, EventType type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{pageInfo, type}, this, false, 8135, 12);
        if (result.isSupported) {
            return (EventBean) result.result;
        }
        AppMethodBeat.i(5955);
        EventBean bean = new EventBean();
        // pageInfo must not be null, as it is read directly.
        bean.page = pageInfo.pageName;
        bean.refer_page = pageInfo.referPage;
        bean.time = System.currentTimeMillis();
        bean.type = type;
        // The params are copied into a new map, so extras added to the event, such as click args,
        // do not change the page's own params.
        bean.ext = new HashMap<>();
        bean.ext.putAll(pageInfo.params);
        AppMethodBeat.o(5955);
        return bean;
    }


    public static class PageInfo {
        public String pageName;
        public String referPage;
        /**
         * page params
         */
        public Map<String, String> params;

        public PageInfo() {
            AppMethodBeat.i(5925);
            // Empty strings, not nulls, so currentPage has an empty name and refer page before any
            // page is entered.
            pageName = "";
            referPage = "";
            params = new HashMap<>();
            AppMethodBeat.o(5925);

        }
    }
}
