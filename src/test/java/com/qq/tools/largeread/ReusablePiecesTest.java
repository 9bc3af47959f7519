/*
 * Runs the README example pieces together and checks what each gives. These are the vertical and
 * horizontal bar buffers, a DelayedTask's logged order, and a panel themed by an attribute overlay
 * whose expanded state is saved and restored. It also covers a month view and week bar set up
 * around a selected day and a marked holiday. The month view is laid out at 700 x 600 and drawn on
 * a shadow canvas, so text and circle positions can be checked cell by cell.
 */
package com.qq.tools.largeread;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.behavior.Expandable;
import app.ui.behavior.ExpandableStateHelper;
import chart.render.BarBuffer;
import chart.render.HorizontalBarBuffer;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.haibin.calendarview.Calendar;
import com.qq.tools.largeread.custom.CustomMonthView;
import com.qq.tools.largeread.custom.CustomWeekBar;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLog;
import ui.ptr.DelayedTask;
import ui.theme.ContextThemeHelper;

/** Runs the README's "Reusable pieces" example and checks what it gives. */
@RunWith(RobolectricTestRunner.class)
public class ReusablePiecesTest {

    /**
     * The context is wrapped with the view's attributes before the super constructor, so the
     * materialThemeOverlay attribute decides the theme the panel inflates and reads with.
     */
    public static class Panel extends FrameLayout implements Expandable {
        final ExpandableStateHelper expandable = new ExpandableStateHelper(this);

        public Panel(Context context, AttributeSet attrs) {
            super(ContextThemeHelper.wrapContext(context, attrs, 0, 0), attrs);
        }
    }

    @Test
    public void readmeExample() {
        Context context = RuntimeEnvironment.getApplication();
        // The panel's only attribute points its theme overlay at a dark AppCompat overlay.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();

        // README example
        BarDataSet series = new BarDataSet(Arrays.asList(new BarEntry(1, 4), new BarEntry(3, new float[]{2, -1})));
        BarBuffer bars = new BarBuffer(12, 1, true);
        bars.feed(series);
        HorizontalBarBuffer sideways = new HorizontalBarBuffer(12, 1, true);
        sideways.feed(series);

        // The assertion on the "demo" logs expects "loading" from run, then "loaded" from the
        // scheduled action, for this call order.
        DelayedTask refresh = new DelayedTask() {
            @Override
            public void run() {
                Log.d("demo", "loading");
            }
        };
        refresh.execute();
        refresh.schedule(() -> Log.d("demo", "loaded"));
        refresh.finish();

        Panel panel = new Panel(context, attrs);
        Bundle saved = new Bundle();
        saved.putBoolean("expanded", true);
        panel.expandable.restoreState(saved);

        Calendar selected = new Calendar(2024, 5, 15);
        Calendar holiday = new Calendar(2024, 5, 1);
        holiday.setScheme("假", Color.RED);
        CustomMonthView month = new CustomMonthView(context);
        month.setup(2024, 5, 2, selected, holiday);
        CustomWeekBar weekBar = new CustomWeekBar(context);
        weekBar.setup(2, selected);
        // end of README example

        assertArrayEquals(new float[]{.5f, 4, 1.5f, 0, 2.5f, 2, 3.5f, 0, 2.5f, 0, 3.5f, -1}, bars.buffer, 0);
        // Horizontal layout of the same data: the value runs left to right and the entry's x runs
        // vertically. The first bar has left 0, right 4, top 1.5 and bottom .5.
        assertArrayEquals(new float[]{0, 1.5f, 4, .5f, 0, 3.5f, 2, 2.5f, -1, 3.5f, 0, 2.5f}, sideways.buffer, 0);
        assertEquals("[loading, loaded]", ShadowLog.getLogsForTag("demo").stream().map(l -> l.msg).toList().toString());
        TypedArray theme = panel.getContext().obtainStyledAttributes(new int[]{R.attr.isLightTheme});
        // The default of true would only come back if the attribute were missing, so false shows
        // the dark overlay reached the panel's context.
        assertFalse(theme.getBoolean(0, true));
        // A second panel given the first panel's saved state must come up expanded.
        Panel restored = new Panel(context, attrs);
        restored.expandable.restoreState(panel.expandable.saveState());
        assertTrue(restored.expandable.isExpanded());

        // Cells are 100 x 100 from Monday 29 April; the 1st is the third cell, the 15th the 17th.
        month.layout(0, 0, 700, 600);
        Canvas canvas = new Canvas();
        month.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // 42 cells (7 × 6) with two texts each, plus one more text, for 85 draws in all.
        assertEquals(42 * 2 + 1, drawn.getTextHistoryCount());
        assertEquals("29", drawn.getDrawnTextEvent(0).text);
        // Cells 29 and 30 take text events 0 to 3, so event 4 is the first text of the third cell,
        // the holiday's scheme mark.
        assertEquals("假", drawn.getDrawnTextEvent(4).text);
        assertEquals(Color.GRAY, drawn.getDrawnCircle(0).paint.getColor());
        // Gray circle at the third cell's centre: column 2 × 100 + 50 = 250.
        assertEquals(250, drawn.getDrawnCircle(0).centerX, 0);
        ShadowCanvas.CirclePaintHistoryEvent selection = drawn.getDrawnCircle(2);
        // The 15th is cell 17 (index 16), in row 16 / 7 = 2 and column 16 % 7 = 2, so its centre
        // is (250, 250). The selection radius is 45.
        assertEquals("250.0 250.0 45.0", selection.centerX + " " + selection.centerY + " " + selection.radius);
        // Sixteen earlier cells give 32 texts plus the holiday mark, so the 15th's number is text
        // event 33, drawn white over the selection.
        assertEquals("15", drawn.getDrawnTextEvent(33).text);
        assertEquals(Color.WHITE, drawn.getDrawnTextEvent(33).paint.getColor());

        // With a week start of 2, the first child shows "一", and the third child is marked
        // selected for the selected day.
        assertEquals("一", ((TextView) weekBar.getChildAt(0)).getText());
        assertTrue(weekBar.getChildAt(2).isSelected());
    }
}
