/*
 * Checks wrapContext: with no overlay the same context comes back, a context it has already
 * wrapped is returned unchanged, and android:theme is applied over materialThemeOverlay.
 */
package ui.theme;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import com.qq.tools.largeread.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextThemeHelperTest {
    @Test
    public void withoutOverlayOrAlreadyWrappedTheContextComesBack() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty attribute set with zero default attribute and style must give back the very
        // same context.
        assertSame(context, ContextThemeHelper.wrapContext(context, Robolectric.buildAttributeSet().build(), 0, 0));

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        Context wrapped = ContextThemeHelper.wrapContext(context, attrs, 0, 0);
        // Wrapping again with the same attributes must return the wrapped context itself, not a
        // second layer.
        assertSame(wrapped, ContextThemeHelper.wrapContext(wrapped, attrs, 0, 0));
        // android:theme goes over the overlay
        assertTrue(wrapped.obtainStyledAttributes(new int[]{R.attr.isLightTheme}).getBoolean(0, false));
    }
}
