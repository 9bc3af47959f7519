/*
 * Builds the week header from the custom_week_bar layout on a white background. Each child is a
 * TextView labelled from the week_days array, rotated to match the week start, and the child for
 * the chosen date is marked selected.
 */
package com.qq.tools.largeread.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

import com.qq.tools.largeread.R;

/**
 * 自定义星期栏
 */

public class CustomWeekBar extends WeekBar {


    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    private String getWeekText(int position, int weekStart) {
        // The array is reloaded on every call, so seven times per onWeekStartChange(). It must hold
        // exactly seven entries.
        String[] weekArray = getContext().getResources().getStringArray(R.array.week_days);
        // weekStart 1 uses the array in order. 2 shifts forward with 6 wrapping to 0, so position
        // 0 reads weekArray[1]. Any other value shifts back with 0 wrapping to 6.
        return weekStart == 1 ? weekArray[position] : (weekStart == 2 ? weekArray[position == 6 ? 0 : position + 1] : weekArray[position == 0 ? 6 : position - 1]);
    }

    private int currentIndex;

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // currentIndex starts at 0, so the first selection clears child 0 before marking the new
        // child.
        getChildAt(currentIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        currentIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        // Every child is cast to TextView, so the layout must hold only TextViews, one per
        // weekday.
        for (int i = 0; i < getChildCount(); i++) {
            TextView week = (TextView) getChildAt(i);
            week.setText(getWeekText(i, weekStart));
        }
    }

}
