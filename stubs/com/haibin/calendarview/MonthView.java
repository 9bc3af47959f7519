package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
    /** Day and lunar paints, named as in the library: the current-month day, other-month day,
     * current-month lunar, selected lunar, other-month lunar and scheme lunar texts, the selected
     * fill, the scheme day, selected day, today's day and today's lunar texts. */
    protected Paint mCurMonthTextPaint = textPaint(0xff333333, 16), mOtherMonthTextPaint = textPaint(0xFFE1E1E1, 16),
            mCurMonthLunarTextPaint = textPaint(0xFFCFCFCF, 10), mSelectedLunarTextPaint = textPaint(Color.WHITE, 10),
            mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1, 10), mSchemeLunarTextPaint = textPaint(0xFFCFCFCF, 10),
            mSelectedPaint = textPaint(0xFF489DFF, 16), mSchemeTextPaint = textPaint(0xff333333, 16),
            mSelectTextPaint = textPaint(Color.WHITE, 16), mCurDayTextPaint = textPaint(0xFF489DFF, 16),
            mCurDayLunarTextPaint = textPaint(0xFF489DFF, 10);
    /** Item height, item width and the text baseline within an item. */
    protected int mItemHeight, mItemWidth;
    protected float mTextBaseLine;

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
                    day.setScheme(scheme.getScheme(), scheme.getSchemeColor());
                }
            }
            items.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        mItemWidth = width / 7;
        mItemHeight = height / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
    }

    /** Called once the item sizes are known. */
    protected void onPreviewHook() {
    }

    /** Whether the day is the selected one. */
    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < items.size(); index++) {
            Calendar calendar = items.get(index);
            int x = index % 7 * mItemWidth;
            int y = index / 7 * mItemHeight;
            boolean hasScheme = !TextUtils.isEmpty(calendar.getScheme());
            boolean isSelected = isSelected(calendar);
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
