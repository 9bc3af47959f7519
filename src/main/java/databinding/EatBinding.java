/*
 * Inflates the eat layout and finds its WebView once. The root must be a FrameLayout, or the cast
 * throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.qq.tools.largeread.R;

/**
 * View binding of layout eat.xml, written by hand.
 */
public final class EatBinding {
    private final FrameLayout rootView;
    public final WebView webView;

    private EatBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static EatBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.eat, null, false);
        // The WebView is searched under the inflated root by id, so the id must be webView in that
        // layout.
        return new EatBinding((FrameLayout) root, root.findViewById(R.id.webView));
    }
}
