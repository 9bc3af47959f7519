/*
 * Keeps an expanded flag and an integer hint for an Expandable view, and round-trips both through
 * a Bundle under fixed keys. restoreState reads those keys back with the defaults false and 0, and
 * if the result is expanded it asks a CoordinatorLayout parent to update the views that depend on
 * this one.
 */
package app.ui.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableStateHelper {

    private final View view;
    private boolean expanded = false;
    private int expandedComponentIdHint = 0;

    /**
     * The cast means the argument must be a View as well as an Expandable, or it throws
     * ClassCastException.
     */
    public ExpandableStateHelper(Expandable view) {
        this.view = (View) view;
    }

    private void dispatchDependentViews() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout parentCl = (CoordinatorLayout) parent;
            parentCl.dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void restoreState(Bundle state) {
        expanded = state.getBoolean("expanded", false);
        expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);

        if (expanded) {
            dispatchDependentViews();
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

}
