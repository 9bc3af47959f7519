package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar library's week bar (library not served): a row whose seven children
 * label the days of the week. weekStart is 1 for Sunday, 2 for Monday, 7 for Saturday.
 */
public abstract class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** Labels the days from weekStart on and marks the day of selected. */
    public void setup(int weekStart, Calendar selected) {
        onWeekStartChange(weekStart);
        onDateSelected(selected, weekStart, false);
    }

    protected abstract void onWeekStartChange(int weekStart);

    protected abstract void onDateSelected(Calendar calendar, int weekStart, boolean isClick);

    /** The child index of the calendar's day of the week. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.week - weekStart + 7) % 7;
    }
}
