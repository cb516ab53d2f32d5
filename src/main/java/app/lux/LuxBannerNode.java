/*
 * Bridges a LuxBanner carousel to Doric JS: build creates the view and attaches click and
 * page-change listeners once, and blendBanner maps each JS prop onto a banner setter, passing
 * unknown props to ViewNode. The JS callback names from onBannerClick and onPageSelected are
 * stored in fields and read only when an event fires, so they can arrive before or after the
 * listeners exist. Events are queued on a dispatcher that later calls callJSResponse with the
 * position. The setData and start methods are callable from JS and act on the built view through
 * getView, so they depend on build having run first.
 */
package app.lux;

import android.content.Context;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.github.midatix.jscore.JSValue;
import com.velvatra.lux.component.banner.LuxBanner;

import java.util.Arrays;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.async.AsyncResult;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.shader.ViewNode;
import pub.doric.utils.DoricJSDispatcher;
import pub.doric.utils.DoricUtils;

/**
 * LuxBanner
 * * data                Array             optional 轮播图的数据
 * * onBannerClick       方法              optional 轮播图点击回调
 * * bannerRadius        Number            optional 轮播图的圆角
 * * isAutoPlay          Boolean           optional 是否开启自动滚动
 * * autoScrollTimeInterval Number         optional 自动滚动的时间间隔
 * * indicatorMargin      Object           optional 指示器的margin
 * * indicatorGravity     Number           optional 指示器的位置
 * * hideIndicator        Boolean          optional 是否隐藏Indicator
 * * onPageSelected       方法             optional indicator位置变化返回indicator位置
 *
 * * API列表
 * * setData             调用以设置data
 * * start               开始自动轮播
 */
@DoricPlugin(name = "LuxBanner")
public class LuxBannerNode extends ViewNode<LuxBanner> {

    /**
     * One dispatcher serves both the click and the page-selected listeners, so their JS calls go
     * through the same queue.
     */
    public final DoricJSDispatcher dispatcher = new DoricJSDispatcher();
    /**
     * Stays null until an onBannerClick prop with a string value arrives; clicks before that are
     * silently dropped by dispatchBannerClick.
     */
    public String bannerClickCallback;
    public String pageSelectedCallback;

    public LuxBannerNode(DoricContext context) {
        super(context);
    }

    /**
     * 点击banner回调
     */
    private void dispatchBannerClick(int position) {
        // Checked when the click happens, not when the listener is registered, so the callback can
        // be set after build.
        if (!TextUtils.isEmpty(bannerClickCallback)) {
            // The lambda captures only the position; the callback name is read inside
            // invokeBannerClickCallback when the dispatcher runs it.
            dispatcher.dispatch(() -> invokeBannerClickCallback(position));
        }
    }

    /**
     * 调用bannerClickCallback的回调
     */
    private AsyncResult invokeBannerClickCallback(int position) throws Exception {
        return callJSResponse(bannerClickCallback,position);
    }

    @Override
    public LuxBanner build() {
        return createBanner();
    }

    @Override
    public void blend(LuxBanner view, String prop, JSValue jsValue) {
        blendBanner(view, prop, jsValue);
    }

    /**
     * 创建banner
     */
    public LuxBanner createBanner() {
        LuxBanner luxBanner = new LuxBanner(getContext());
        // Registered once per view; because it reads the field on each click, a later
        // onBannerClick value takes effect without re-registering.
        luxBanner.setOnBannerClickListener(position -> {
            /// banner点击
            dispatchBannerClick(position);
        });
        luxBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /// 页变化
            @Override
            public void onPageSelected(int position) {
                // Same rule as for clicks: selections that happen before onPageSelected is set are
                // not reported to JS.
                if (!TextUtils.isEmpty(pageSelectedCallback)) {
                    dispatcher.dispatch(() -> invokePageSelectedCallback(position));
                }
            }

            // Left empty, so only the selected page index reaches JS.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            private AsyncResult invokePageSelectedCallback(int position) throws Exception {
                return callJSResponse(pageSelectedCallback,position);
            }
        });

        return luxBanner;
    }

    /**
     * jsx属性变化
     */
    public void blendBanner(LuxBanner luxBanner, String prop, JSValue jsValue) {
        switch (prop) {
            case "data": {
                if (jsValue.isArray()) {
                    // A non-array value is ignored and the banner keeps its previous data.
                    List<String> list = Arrays.asList(jsValue.asArray().toStringArray());
                    luxBanner.setData(list);
                }
                break;
            }
            case "onBannerClick": {
                // A non-string value leaves any earlier callback name in place.
                if (jsValue.isString())
                    bannerClickCallback= jsValue.asString().value();
                break;
            }
            case "isAutoPlay": {
                if (jsValue.isBoolean()) {
                    luxBanner.setAutoPlay(jsValue.asBoolean().value());
                }
                break;
            }
            case "autoScrollTimeInterval": {
                if (jsValue.isNumber()) {
                    // JS gives the interval in seconds and the banner takes milliseconds, e.g. 2.5
                    // becomes 2500; the int cast truncates any fraction of a millisecond.
                    int time = (int)(jsValue.asNumber().toDouble()*1000);
                    luxBanner.setAutoScrollInterval(time);
                }
                break;
            }
            case "indicatorMargin" : {
                // Each side is optional: a side that is absent or has a null value keeps its
                // previous margin. Present values are truncated to whole dp before conversion to
                // pixels, e.g. 8.7 becomes 8 dp.
                if (jsValue.isObject()) {
                    /// 获取各个属性对应的jsvalue
                    JSValue leftValue = jsValue.asObject().getProperty("left");
                    JSValue rightValue = jsValue.asObject().getProperty("right");
                    JSValue bottomValue = jsValue.asObject().getProperty("bottom");
                    if (leftValue!=null && leftValue.value()!= null) {
                        luxBanner.setIndicatorMarginLeft(DoricUtils.dp2px(leftValue.asNumber().toInt()));
                    }
                    if (rightValue!=null && rightValue.value()!=null) {
                        luxBanner.setIndicatorMarginRight(DoricUtils.dp2px(rightValue.asNumber().toInt()));
                    }
                    if (bottomValue!=null && bottomValue.value()!=null) {
                        luxBanner.setIndicatorMarginBottom(DoricUtils.dp2px(bottomValue.asNumber().toInt()));
                    }
                }
                break;
            }
            case "indicatorGravity" : {
                if (jsValue.isNumber()) {
                    int gravityC = jsValue.asNumber().toInt();
                    // JS values 0, 1 and 2 become 10, 11 and 12 for setIndicatorGravity; any other
                    // number is ignored and the current gravity stays.
                    switch (gravityC) {
                        case 0: {

                            luxBanner.setIndicatorGravity(10);
                            break;
                        }

                        case 1: {
                            luxBanner.setIndicatorGravity(11);
                            break;
                        }

                        case 2: {
                            luxBanner.setIndicatorGravity(12);
                            break;
                        }

                        default:
                            break;
                    }
                }
                break;
            }
            case "hideIndicator" : {
                if (jsValue.isBoolean()) {
                    luxBanner.setIndicatorHidden(jsValue.asBoolean().value());
                }
                break;
            }
            case "onPageSelected": {
                if (jsValue.isString())
                    pageSelectedCallback = jsValue.asString().value();
                break;
            }
            case "bannerRadius": {
                // Unlike the indicator margins, the radius is passed on without a dp-to-px
                // conversion.
                if (jsValue.isNumber())
                    luxBanner.setBannerRadius(jsValue.asNumber().toInt());
                break;
            }
            default:
                // Props not handled here, such as layout and background, go to the generic
                // ViewNode handling.
                super.blend(luxBanner, prop, jsValue);
                break;
        }
    }

    /**
     * 设置数据
     */
    @DoricMethod
    public void setData(JSObject args, DoricPromise promise) {
        // Mirrors the "data" prop; a non-array value changes nothing, but the promise still
        // resolves.
        JSValue jsValue = args.getProperty("data");
        if (jsValue.isArray()) {
            List<String> list = Arrays.asList(jsValue.asArray().toStringArray());
            getView().setData(list);
        }
        promise.resolve();
    }

    /**
     * 开始自动轮播
     */
    @DoricMethod
    public void start(JSObject args, DoricPromise promise) {
        // The promise resolves whether or not auto play actually started.
        start();
        promise.resolve();
    }

    /**
     * 启动自动播放
     */
    public final void start() {
        // Auto play starts only when the unwrapped context is an LifecycleOwner. Otherwise nothing happens,
        // and the promise from start still resolves.
        Context context = DoricUtils.unwrap(getDoricContext().getContext());
        if (context instanceof LifecycleOwner) {
            getView().startAutoPlay((LifecycleOwner) context);
        }
    }


}
