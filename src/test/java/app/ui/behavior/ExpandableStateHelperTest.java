/*
 * Checks that ExpandableStateHelper tells dependent views about the panel only when it restores an
 * expanded state. A CoordinatorLayout holds the panel and a second view whose behavior depends on
 * it and counts each dependent-view change. The test then restores the helper's own saved state
 * and a hand-made expanded bundle, checking the count after each.
 */
package app.ui.behavior;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandableStateHelperTest {
    /**
     * Minimal View that carries the Expandable marker, so the helper can be built around it
     * without any layout of its own.
     */
    static class Panel extends View implements Expandable {
        Panel(Context context) {
            super(context);
        }
    }

    @Test
    public void onlyAnExpandedRestoreUpdatesDependentViews() {
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout parent = new CoordinatorLayout(context);
        Panel panel = new Panel(context);
        int[] changes = {0};
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public boolean layoutDependsOn(CoordinatorLayout p, View child, View dependency) {
                return dependency == panel;
            }

            @Override
            public boolean onDependentViewChanged(CoordinatorLayout p, View child, View dependency) {
                // Counts each call in the one-element array the test reads, and always reports a
                // change.
                return ++changes[0] > 0;
            }
        });
        parent.addView(panel);
        parent.addView(new View(context), params);
        // Measuring makes the CoordinatorLayout take in its children and their behaviors, so the
        // counting view is known to depend on the panel before any state is restored.
        parent.measure(0, 0);

        ExpandableStateHelper helper = new ExpandableStateHelper(panel);
        // Round-trips the state of a newly made helper; the assertion shows this restore triggers
        // no dependent change.
        helper.restoreState(helper.saveState());
        assertEquals(0, changes[0]);
        Bundle expanded = new Bundle();
        expanded.putBoolean("expanded", true);
        // A bundle with "expanded" set to true must cause exactly one dependent-view change,
        // taking the count from 0 to 1.
        helper.restoreState(expanded);
        assertEquals(1, changes[0]);
    }
}
