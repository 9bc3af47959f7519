/*
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, then layers the
 * view's android:theme or AppCompat theme attribute on top. wrapContext returns the original
 * context when no overlay is set or when the context already wraps that same overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.qq.tools.largeread.R;

public class ContextThemeHelper {
    private static final int[] THEME_ATTRS = {android.R.attr.theme, androidx.appcompat.R.attr.theme};
    private static final int[] STYLE_ATTRS = {R.attr.materialThemeOverlay};

    private static int resolveThemeAttr(Context wrapper, AttributeSet attrs) {
        TypedArray theme = wrapper.obtainStyledAttributes(attrs, THEME_ATTRS);
        int primary = theme.getResourceId(0, 0);
        int secondary = theme.getResourceId(1, 0);
        theme.recycle();
        // The android:theme value wins; the AppCompat theme attribute is used only when the first
        // is unset.
        return primary == 0 ? secondary : primary;
    }

    private static int resolveStyleAttr(Context wrapper, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray theme = wrapper.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int style = theme.getResourceId(0, 0);
        theme.recycle();
        return style;
    }

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int style = resolveStyleAttr(context, attrs, defStyleAttr, defStyleRes);
        // 避免双重包装和冲突
        boolean wrapped = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == style;
        if (style != 0 && !wrapped) {
            Context ctx = new ContextThemeWrapper(context, style);
            int theme = resolveThemeAttr(context, attrs);
            if (theme != 0) {
                // Applied with force set to true so the view's theme attribute overrides overlay
                // values it also sets; it is read from the original context, not the wrapper.
                ctx.getTheme().applyStyle(theme, true);
            }
            return ctx;
        } else {
            return context;
        }
    }
}
