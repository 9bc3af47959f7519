package com.qq.tools.largeread.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * An on-screen ruler along the top edge: a tick every millimetre, longer at 5 mm, and the
 * centimetre number at every 10 mm. The scale comes from the display's horizontal dpi.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        // Scaled by scaledDensity, so the labels follow the user's font size.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1 inch = 25.4 mm
        float pxPerMm = getResources().getDisplayMetrics().xdpi / 25.4f;
        // <= also draws a tick that falls exactly on the right edge.
        for (int mm = 0; mm * pxPerMm <= getWidth(); mm++) {
            float x = mm * pxPerMm;
            // Ticks are 6 mm long at each centimetre, 4 mm at 5 mm and 2 mm otherwise.
            float length = mm % 10 == 0 ? 6 * pxPerMm : mm % 5 == 0 ? 4 * pxPerMm : 2 * pxPerMm;
            canvas.drawLine(x, 0, x, length, paint);
            if (mm % 10 == 0) {
                canvas.drawText(String.valueOf(mm / 10), x, 9 * pxPerMm, paint);
            }
        }
        canvas.drawText("cm", 2 * pxPerMm, 14 * pxPerMm, paint);
    }
}
