package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.bx.soraka.trace.core.AppMethodBeat;

import androidx.appcompat.view.ContextThemeWrapper;

import res.Attrs;

/**
 * 样式解析器，负责从 View 的 XML 属性中解析样式 ID 并包装上下文
 */
public class StyleResolver {

    /**
     * 主题相关属性数组，用于从 AttributeSet 中提取主题信息
     * 包含系统主题 (android:theme) 和应用自定义的主题属性
     */
    public static final int[] themeAttrs = { android.R.attr.theme, Attrs.theme };

    /**
     * 主题叠加样式属性数组，用于从 AttributeSet 中提取要叠加的样式
     */
    public static final int[] styleAttrs = { Attrs.themeOverlay };

    /**
     * 从 AttributeSet 中获取主题样式 ID
     * <p>
     * 按优先级依次查找：android:theme > theme
     * </p>
     *
     * @param context 上下文
     * @param attrs   XML 属性集
     * @return 主题样式 ID，未找到返回 0
     */
    @StyleRes
    public static int getThemeStyleId(@NonNull Context context, AttributeSet attrs) {
        // Index 0 is android:theme and index 1 the app theme attribute, in the order of
        // themeAttrs. The app attribute is read only when android:theme is absent, so
        // android:theme wins if both are set.
        AppMethodBeat.i(44772);
       TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
       int themeId = a.getResourceId(0, 0);
       if (themeId == 0) {
           themeId = a.getResourceId(1, 0);
       }
       a.recycle();
       AppMethodBeat.o(44772);
       return themeId;
    }

    /**
     * 从 AttributeSet 和默认样式中获取主题叠加样式 ID
     *
     * @param context      上下文
     * @param attrs        XML 属性集
     * @param defStyleAttr 默认样式属性 ID
     * @param defStyleRes  默认样式资源 ID
     * @return 样式 ID，未找到返回 0
     */
    @StyleRes
    public static int getStyleIdFromAttrs(@NonNull Context context,
            @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        AppMethodBeat.i(44773);
       // defStyleAttr and defStyleRes let the overlay come from a default style when the XML does
       // not set it. A result of 0 means no overlay was found.
       TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
       int styleId = a.getResourceId(0, 0);
       a.recycle();
       AppMethodBeat.o(44773);
       return styleId;
    }

    /**
     * 创建样式化上下文
     * <p>
     * 根据 XML 属性将上下文包装为 ThemeContextWrapper，应用指定的样式和主题
     * 当上下文已经是 ThemeContextWrapper 且样式未变化时，直接返回原上下文以避免重复创建
     * </p>
     *
     * @param context      原始上下文
     * @param attrs        XML 属性集
     * @param defStyleAttr 默认样式属性 ID
     * @param defStyleRes  默认样式资源 ID
     * @return 样式化上下文，若无需包装则返回原始上下文
     */
    @NonNull
    public static Context createStyledContext(@NonNull Context context,
            @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        AppMethodBeat.i(44770);
       final int styleId = getStyleIdFromAttrs(context, attrs, defStyleAttr, defStyleRes);
       final boolean isWrapperContext = context instanceof ContextThemeWrapper;
       // Only an existing wrapper whose theme resource equals styleId counts as unchanged. A plain
       // context never does.
       final boolean isSameStyleId = isWrapperContext && ((ContextThemeWrapper) context).getThemeResId() == styleId;
       // 1、存在 style
       // 2、非 ThemeContextWrapper 或其样式与当前不同时
       if (styleId != 0 && (!isWrapperContext || !isSameStyleId)) {
           // A new wrapper is made only when an overlay exists and the context does not already
           // carry that same overlay. Otherwise the original context is returned, so styleId 0
           // never wraps.
           Context wrappedContext = new ContextThemeWrapper(context, styleId);
           final int themeId = getThemeStyleId(context, attrs);
           if (themeId != 0) {
               // The view's own theme is applied on top of the overlay with force set to true, so
               // its values win where both define an attribute.
               wrappedContext.getTheme().applyStyle(themeId, true);
           }
           AppMethodBeat.o(44770);
           return wrappedContext;
       }
       AppMethodBeat.o(44770);
       return context;
    }
}
