/*
 * Draws each day cell of a month grid for the CalendarView library. Selection is drawn as a filled
 * circle, and today gets a light grey circle when it is not selected. Days with a scheme get a
 * badge in the top-right corner and a small dot near the bottom. Each cell shows its day number
 * over a lunar line, with colours set by weekend, month, solar term and selection. The constructor
 * sets up the paints and pixel sizes. onPreviewHook sizes the holiday text and the selection
 * radius from the current cell size, and the draw callbacks read these values, so it must run
 * before any cell is drawn.
 */
package com.qq.tools.largeread.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 自定义月视图
 * 1、高亮色彩
 * 2、选中标记
 * 3、字体大小
 */
public class CustomMonthView extends MonthView {

    /**
     * 画笔
     */
    private Paint badgeTextPaint = new Paint();
    /**
     * Paint for the lunar line on days that have a solar term; its size is copied from the
     * library's lunar paint in onPreviewHook.
     */
    private Paint holidayTextPaint = new Paint();
    private Paint schemeDotPaint = new Paint();
    private Paint todayBgPaint = new Paint();
    /**
     * Despite its use for text alignment, this paint fills the white badge circle behind the
     * scheme text.
     */
    private Paint schemeTextPaint = new Paint();
    /**
     * 选中区域半径
     */
    private int selectedRadius;
    /**
     * 标记圆半径
     */
    private float schemeCircleRadius;
    /**
     * 标记圆和标记spacing
     */
    private int schemeSpacing;
    /**
     * 自定义Scheme圆点半径
     */
    private float dotRadius;
    /**
     * 标记数字baseline
     */
    private float schemeTextBaseline;

    public CustomMonthView(Context context) {
        super(context);

        // 8 dp text for the badge label; no alignment is set, so the text starts at its x
        // coordinate.
        badgeTextPaint.setTextSize(dpToPx(context,8));
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setAntiAlias(true);
        badgeTextPaint.setFakeBoldText(true);

        //假期text
        holidayTextPaint.setColor(0xFF489DFF);
        holidayTextPaint.setAntiAlias(true);
        holidayTextPaint.setTextAlign(Paint.Align.CENTER);

        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setStyle(Paint.Style.FILL);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeTextPaint.setFakeBoldText(true);
        schemeTextPaint.setColor(Color.WHITE);

        todayBgPaint.setAntiAlias(true);
        todayBgPaint.setStyle(Paint.Style.FILL);
        todayBgPaint.setColor(0xFFEAEAEA);

        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setColor(Color.RED);

        // Badge radius of 7 dp and spacing of 3 dp, both rounded to whole pixels by dpToPx.
        schemeCircleRadius = dpToPx(getContext(), 7);
        schemeSpacing = dpToPx(getContext(), 3);

        dotRadius = dpToPx(context, 2);

        // The badge text baseline is measured from the cell top: the circle radius, less the
        // descent, plus half the full font height, plus 1 dp.
        Paint.FontMetrics metrics = schemeTextPaint.getFontMetrics();
        //这个方法主要是为了让文本的基线在实际中心位置上
         schemeTextBaseline = schemeCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * dp转px
     */
    private static int dpToPx(Context context, float dpVal) {
        // Rounds to the nearest pixel, for example 7 dp at density 3.0 gives (int)(21.0 + 0.5) =
        // 21.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        holidayTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first, for example a 100 × 120 cell gives 100 / 11 = 9, then 9 × 5
        // = 45 px.
        selectedRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //自定义Scheme的Dot
        if (isSelected(calendar)){schemeDotPaint.setColor(Color.WHITE);}else {schemeDotPaint.setColor(Color.GRAY);};
        // The dot is white on a selected day and grey otherwise, which replaces the red set in the
        // constructor. It sits at the cell centre, 3 × spacing above the bottom, e.g. 27 px when
        // spacing is 9 px.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - 3 * schemeSpacing, dotRadius, schemeDotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //选中日期事件
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The circle uses the library's selection paint, centred in the cell with the radius from
        // onPreviewHook.
        canvas.drawCircle(cx, cy, selectedRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //自定义标记
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The number line is raised a sixth of the cell height above y.
        int top = y - mItemHeight / 6;

        // The grey circle is skipped for a selected today, because onDrawSelected has already
        // drawn the selection circle there.
        if (calendar.isCurrentDay()&&!isSelected){
            canvas.drawCircle(cx, cy, selectedRadius, todayBgPaint);
        }

        if (hasScheme) {
            // The circle centre sits half a radius left of the text start below. With left-aligned
            // text, the label begins at the circle centre minus r/2.
            canvas.drawCircle(x + mItemWidth - schemeSpacing - schemeCircleRadius / 2.0f, y + schemeSpacing + schemeCircleRadius, schemeCircleRadius, schemeTextPaint);
            // Each badge label takes its colour from the day's scheme colour.
            badgeTextPaint.setColor(calendar.getSchemeColor());
            //在右上角绘制标记文字
            canvas.drawText(calendar.getScheme(), x + mItemWidth - schemeSpacing - schemeCircleRadius, y + schemeSpacing + schemeTextBaseline, badgeTextPaint);
        }

        // These library paints are shared by all cells, so both branches set every colour each
        // time; otherwise a weekend colour would carry over to the next cell drawn.
        if (calendar.isWeekend()&&calendar.isCurrentMonth()){
            mCurMonthTextPaint.setColor(0xFF489DFF);
            mCurMonthLunarTextPaint.setColor(0xFF489DFF);
            mSchemeTextPaint.setColor(0xFF489DFF);
            mSchemeLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthTextPaint.setColor(0xFF489DFF);
        } else{
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        }


        // The number line is drawn at mTextBaseLine + y - mItemHeight/6 and the second line at
        // mTextBaseLine + y + mItemHeight/10. For example, with mItemHeight = 120 these are
        // mTextBaseLine + y - 20 and mTextBaseLine + y + 12.
        if (isSelected) {
            // Selected days use the library's selection text paints whatever the scheme or weekend
            // state.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            // In a scheme cell, a non-empty solar term switches the lunar line to the holiday
            // colour.
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? holidayTextPaint : mSchemeLunarTextPaint);

        } else {
            // Today comes before the month check, so today's number always uses the current-day
            // paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Outside the current month, the lunar line uses the other-month paint even when a
            // solar term is set.
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ?
                            (!TextUtils.isEmpty(calendar.getSolarTerm()) ? holidayTextPaint : mCurMonthLunarTextPaint) : mOtherMonthLunarTextPaint);

        }
    }
}
