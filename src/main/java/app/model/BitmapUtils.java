/*
 * Turns camera frames into upright bitmaps and stores them as JPEG files in the public pictures
 * directory. saveBitmap records the path of its last successful write in static state that all
 * callers share. getLastBitmap decodes that file again, so it returns null until a save has
 * succeeded.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片旋转与保存
 */
public class BitmapUtils {

    private static String lastPath; //最后保存的图片路径

    /**
     * 按角度旋转，前置摄像头再左右镜像
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean front, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (front) {
            // The mirror is applied after the rotation, so it flips horizontally in the rotated
            // frame and undoes the front camera's mirror image.
            matrix.postScale(-1, 1);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back the source object itself, so it is recycled only when a
        // distinct bitmap came back.
        if (recycle && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * 保存到系统图片目录
     */
    public static void saveBitmap(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Set only after compress ran without an IOException, so a failed write keeps the
            // previous path.
            lastPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getLastBitmap() {
        return lastPath == null ? null : BitmapFactory.decodeFile(lastPath);
    }
}
