package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar (library not served): a one-thumb slider over min..max in steps;
 * dragging it reports the value through OnRangeChangedListener.
 */
public class RangeSeekBar extends View {
    private float min = 0, max = 100, step = 1, value;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This stub reads nothing from the layout attributes, so the range stays 0 to 100 in steps of
     * 1 until setRange is called, unlike RangeSeekBar, which takes its range and look from them.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(8);
    }

    public void setRange(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        value = min;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this, true);
        }
        float fraction = Math.max(0, Math.min(1, event.getX() / Math.max(1, getWidth())));
        value = min + Math.round(fraction * (max - min) / step) * step;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, value, true);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this, true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = (value - min) / (max - min) * getWidth();
        canvas.drawLine(0, y, getWidth(), y, paint);
        canvas.drawCircle(x, y, y / 2, paint);
    }
}
