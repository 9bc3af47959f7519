package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calendar library's month view (library not served): lays out one month,
 * with the days of the months around it, in a grid of 7 columns and 6 rows, and draws each day
 * through the subclass hooks.
 */
public abstract class MonthView extends View {
    /** Day and lunar paints: f/g/h current-month day, other-month day, current-month lunar; i
     * selected lunar, j other-month lunar, k scheme lunar, m selected fill, n scheme day, o selected
     * day, p today's day, q today's lunar. */
    protected Paint f = textPaint(0xff333333, 16), g = textPaint(0xFFE1E1E1, 16), h = textPaint(0xFFCFCFCF, 10),
            i = textPaint(0xFFFFFFFF, 10), j = textPaint(0xFFE1E1E1, 10), k = textPaint(0xFFCFCFCF, 10),
            m = textPaint(0xFF489DFF, 16), n = textPaint(0xff333333, 16), o = textPaint(0xFFFFFFFF, 16),
            p = textPaint(0xFF489DFF, 16), q = textPaint(0xFF489DFF, 10);
    /** Item height, item width and the text baseline within an item. */
    protected int t, u;
    protected float v;

    private final List<Calendar> items = new ArrayList<>();
    private Calendar selected;

    public MonthView(Context context) {
        super(context);
    }

    private Paint textPaint(int color, float sizeDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(sizeDp * getContext().getResources().getDisplayMetrics().density);
        return paint;
    }

    /** Shows month (1 to 12) of year from weekStart (1 Sunday, 2 Monday, 7 Saturday) on, with the
     * selected day and the days carrying a scheme. */
    public void setup(int year, int month, int weekStart, Calendar selected, Calendar... schemes) {
        this.selected = selected;
        items.clear();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, -((date.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        for (int index = 0; index < 42; index++) {
            Calendar day = new Calendar(date.get(java.util.Calendar.YEAR),
                    date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = day.month == month;
            for (Calendar scheme : schemes) {
                if (scheme.equals(day)) {
                    day.setScheme(scheme.g(), scheme.h());
                }
            }
            items.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        u = width / 7;
        t = height / 6;
        Paint.FontMetrics metrics = f.getFontMetrics();
        v = t / 2f - (metrics.ascent + metrics.descent) / 2;
        r();
    }

    /** Called once the item sizes are known. */
    protected void r() {
    }

    /** Whether the day is the selected one. */
    protected boolean e(Calendar calendar) {
        return calendar.equals(selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < items.size(); index++) {
            Calendar calendar = items.get(index);
            int x = index % 7 * u;
            int y = index / 7 * t;
            boolean hasScheme = !TextUtils.isEmpty(calendar.g());
            boolean isSelected = e(calendar);
            // A selected day shows its scheme only when onDrawSelected returns true.
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
