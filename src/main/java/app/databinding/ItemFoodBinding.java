/*
 * Binds the item_food row layout: inflate builds the row view and adds it to parent only when
 * asked, and the constructor looks up the name text once so adapters reuse the reference.
 * container and getRoot both give the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.tools.largeread.R;

/**
 * View binding of layout/item_food.xml, written by hand.
 */
public final class ItemFoodBinding {
    private final View rootView;
    public final View container;
    public final TextView nameText;

    private ItemFoodBinding(View rootView) {
        this.rootView = rootView;
        this.container = rootView;
        this.nameText = rootView.findViewById(R.id.name_text);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemFoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding by hand keeps the returned view as the row
        // itself. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemFoodBinding(root);
    }
}
