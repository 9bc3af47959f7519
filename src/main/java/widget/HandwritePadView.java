/*
 * Records finger strokes into one Path and draws it on each invalidate. clear swaps in an empty
 * path, and toBitmap renders the strokes at a chosen scale. The view size is fixed by the layout
 * params set in the constructor, and padWidth and padHeight keep that size for export.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 手写板：手指在上面画出笔迹，可清空，也可导出为图片。
 */
public class HandwritePadView extends View {

    /**
     * Not final because clear replaces it. A caller still holding an earlier getPath result keeps
     * the old strokes.
     */
    private Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padWidth;
    private final int padHeight;

    public HandwritePadView(Context context, int width, int height, int strokeWidth) {
        super(context);
        padWidth = width;
        padHeight = height;
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setFocusable(true);
    }

    /**
     * 已画下的笔迹
     */
    public Path getPath() {
        return path;
    }

    /**
     * 清屏
     */
    public void clear() {
        path = new Path();
        invalidate();
    }

    /**
     * 把笔迹画到按 scale 放大的图片上
     */
    public Bitmap toBitmap(float scale) {
        // For example, a 300 by 200 pad at scale 2 gives a 600 by 400 bitmap; the int cast
        // truncates fractional sizes. The new bitmap starts transparent, so only the strokes are
        // opaque.
        Bitmap bitmap = Bitmap.createBitmap((int) (padWidth * scale), (int) (padHeight * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the path's view-pixel coordinates land correctly, and the stroke
        // width grows by the same factor.
        canvas.scale(scale, scale);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new contour, so no line joins it to the previous
                // stroke.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            // Adding the lift point makes each stroke end exactly where the finger left.
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as cancel or a second finger, are not consumed and cause no
                // redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
