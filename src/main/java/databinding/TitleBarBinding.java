/*
 * Wraps a title bar view that is already inflated and looks up its back button and title text.
 * bind inflates nothing, so the view must come from a larger layout, as in
 * ActivityHeatQueryItemBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qq.tools.largeread.R;

/**
 * View binding of layout/title_bar.xml, written by hand.
 */
public final class TitleBarBinding {
    private final View rootView;
    public final Button backButton;
    public final TextView titleText;

    private TitleBarBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.titleText = rootView.findViewById(R.id.title_text);
    }

    public View getRoot() {
        return rootView;
    }

    public static TitleBarBinding bind(View rootView) {
        return new TitleBarBinding(rootView);
    }
}
