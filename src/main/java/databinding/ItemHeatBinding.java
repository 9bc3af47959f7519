/*
 * Binds the item_heat row. inflate builds the row and adds it to parent only when asked, and the
 * constructor looks up the icon, name and heat views once. itemLayout is the root itself, so a
 * listener set on it covers the whole row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.tools.largeread.R;

/**
 * View binding of layout/item_heat.xml, written by hand.
 */
public final class ItemHeatBinding {
    private final View rootView;
    public final View itemLayout;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvHeat;

    private ItemHeatBinding(View rootView) {
        this.rootView = rootView;
        this.itemLayout = rootView;
        this.ivIcon = rootView.findViewById(R.id.iv_icon);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvHeat = rootView.findViewById(R.id.tv_heat);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemHeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adapters for a RecyclerView pass false here, because the RecyclerView adds row views
        // itself.
        View root = inflater.inflate(R.layout.item_heat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHeatBinding(root);
    }
}
