/*
 * Checks that the custom week bar orders its seven day labels by the week start and selects the
 * child for the given day. shown joins the label texts, followed by the indices of the selected
 * children.
 */
package com.qq.tools.largeread.custom;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.haibin.calendarview.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomWeekBarTest {
    @Test
    public void labelsAndSelectionFollowTheWeekStart() {
        CustomWeekBar bar = new CustomWeekBar(RuntimeEnvironment.getApplication());
        // Month is 1-based here, so this is 15 May 2024, a Wednesday.
        Calendar wednesday = new Calendar(2024, 5, 15);
        // Week start 7 (Saturday) puts Saturday first and Wednesday at index 4, while week start 1
        // (Sunday) puts it at index 3.
        bar.setup(7, wednesday);
        assertEquals("六日一二三四五 4", shown(bar));
        bar.setup(1, wednesday);
        assertEquals("日一二三四五六 3", shown(bar));
    }

    private static String shown(CustomWeekBar bar) {
        StringBuilder text = new StringBuilder();
        String selected = "";
        for (int i = 0; i < bar.getChildCount(); i++) {
            text.append(((TextView) bar.getChildAt(i)).getText());
            selected += bar.getChildAt(i).isSelected() ? " " + i : "";
        }
        return text + selected;
    }
}
