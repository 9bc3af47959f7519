/*
 * Inflates activity_heat_query_item without a parent and looks up its title bar, search field,
 * search button and both lists once, so the screen uses these fields instead of repeated lookups.
 * The included title bar is wrapped in TitleBarBinding to reach its back button and title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.tools.largeread.R;

/**
 * View binding of layout/activity_heat_query_item.xml, written by hand.
 */
public final class ActivityHeatQueryItemBinding {
    private final View rootView;
    public final TitleBarBinding titleBar;
    public final EditText searchInput;
    public final Button searchButton;
    public final RecyclerView typeRecyclerView;
    public final RecyclerView foodRecyclerView;

    private ActivityHeatQueryItemBinding(View rootView) {
        this.rootView = rootView;
        // title_bar must exist in this layout, because bind looks for back_button and title_text
        // inside that view.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        this.searchInput = rootView.findViewById(R.id.search_input);
        this.searchButton = rootView.findViewById(R.id.search_button);
        this.typeRecyclerView = rootView.findViewById(R.id.type_recycler_view);
        this.foodRecyclerView = rootView.findViewById(R.id.food_recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityHeatQueryItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied; the view is meant to
        // be given to setContentView, which supplies its own.
        return new ActivityHeatQueryItemBinding(inflater.inflate(R.layout.activity_heat_query_item, null, false));
    }
}
