/*
 * Draws a compass dial with twelve ticks and four direction labels, all turned by minus the
 * heading, so 北 points to true north. The rounded heading is shown in the centre, and a fixed red
 * pointer sits above the top. setVal stores a new heading and invalidates the view, so each update
 * triggers a redraw.
 */
package com.qq.tools.largeread.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 指南针表盘：表盘按当前朝向反向转动，使"北"始终指向正北，顶部指针标出手机朝向。
 */
public class ChaosCompassView extends View {

    private static final String[] DIRECTIONS = {"北", "东", "南", "西"};

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 当前朝向（度），0 为正北，顺时针增加
    private float heading;

    public ChaosCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(4);
        dialPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(48);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        pointerPaint.setStrokeWidth(8);
        pointerPaint.setColor(Color.RED);
    }

    public void setVal(float heading) {
        this.heading = heading;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 80% of the shorter half-side, which leaves room for the pointer, drawn out
        // to 1.1 times the radius.
        float radius = Math.min(cx, cy) * 0.8f;
        canvas.drawCircle(cx, cy, radius, dialPaint);
        // 每 30 度一个刻度，角度减去朝向即表盘转过后的位置
        for (int degree = 0; degree < 360; degree += 30) {
            // Angles run clockwise from the top: x adds sin, and y subtracts cos because screen y
            // grows downward. At heading 90, north sits at -90 degrees, which is the left edge,
            // and east sits at 0, which is the top.
            double angle = Math.toRadians(degree - heading);
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            canvas.drawLine(cx + radius * 0.9f * sin, cy - radius * 0.9f * cos, cx + radius * sin, cy - radius * cos, dialPaint);
        }
        for (int i = 0; i < DIRECTIONS.length; i++) {
            // Labels sit at 0, 90, 180 and 270 degrees minus the heading, at 0.7 of the radius,
            // inside the ticks, which span 0.9 to 1.0 of the radius.
            double angle = Math.toRadians(i * 90 - heading);
            float x = cx + radius * 0.7f * (float) Math.sin(angle);
            float y = cy - radius * 0.7f * (float) Math.cos(angle);
            // Adding a third of the text size lowers the baseline so the glyph sits roughly
            // centred on the point.
            canvas.drawText(DIRECTIONS[i], x, y + textPaint.getTextSize() / 3, textPaint);
        }
        // Rounded as passed, not wrapped, so 359.6 shows as 360°.
        canvas.drawText(Math.round(heading) + "°", cx, cy + textPaint.getTextSize() / 3, textPaint);
        // 指针固定在表盘顶部
        canvas.drawLine(cx, cy - radius * 1.1f, cx, cy - radius * 0.8f, pointerPaint);
    }
}
