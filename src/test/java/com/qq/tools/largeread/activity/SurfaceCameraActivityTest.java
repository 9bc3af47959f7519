/*
 * Tests drive the camera screen over Robolectric's shadow camera. open registers camera 0 with
 * orientation 90 and builds the activity. Because the fake surface holder never creates a surface
 * by itself, open then calls every registered surfaceCreated callback so the view opens its
 * camera, and it keeps the camera and its Parameters. click and slide act on views, and
 * shootAnswered runs the storage-permission round trip. The JpegCamera shadow supplies real JPEG
 * bytes for the saving test.
 */
package com.qq.tools.largeread.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import com.qq.tools.largeread.utils.SPUtil;
import com.qq.tools.largeread.view.CameraSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import com.qq.tools.largeread.R;

@RunWith(RobolectricTestRunner.class)
public class SurfaceCameraActivityTest {
    private SurfaceCameraActivity a;
    private SurfaceHolder h;
    private Camera cam;
    /**
     * The tests change p directly and read it back after clicks, so they rely on the activity
     * working on this same Parameters object.
     */
    private Camera.Parameters p;

    @Before
    public void open() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // This orientation is what opensWithPreviewAndReleasesWithSurface expects the camera's
        // display orientation to be set to.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        a = Robolectric.buildActivity(SurfaceCameraActivity.class).setup().get();
        h = ((CameraSurfaceView) a.findViewById(R.id.cameraSurfaceView)).getHolder();
        for (SurfaceHolder.Callback c : ((ShadowSurfaceView.FakeSurfaceHolder) h).getCallbacks()) {
            c.surfaceCreated(h);
        }
        cam = ((CameraSurfaceView) a.findViewById(R.id.cameraSurfaceView)).getCameraProxy().getCamera();
        p = cam.getParameters();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void slide(int id, float fraction) {
        View bar = a.findViewById(id);
        // Sends only an ACTION_DOWN at the given fraction of the bar's width, with y at 1; no move
        // or up event follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * fraction, 1, 0));
    }

    @Test
    public void opensWithPreviewAndReleasesWithSurface() {
        assertTrue(shadowOf(cam).isPreviewing());
        assertSame(h, shadowOf(cam).getPreviewDisplay());
        assertEquals(90, shadowOf(cam).getDisplayOrientation());
        for (SurfaceHolder.Callback c : ((ShadowSurfaceView.FakeSurfaceHolder) h).getCallbacks()) {
            // Destroying the surface through the same callbacks must release the camera.
            c.surfaceDestroyed(h);
        }
        assertTrue(shadowOf(cam).isReleased());
    }

    @Test
    public void refreshRestartsPreview() {
        // The preview is stopped first, so a running preview afterwards can only come from the
        // refresh click.
        cam.stopPreview();
        click(R.id.refreshText);
        assertTrue(shadowOf(cam).isPreviewing());
    }

    @Test
    public void flashTogglesTorchOrToastsWithoutFlash() {
        p.setFlashMode("off");
        click(R.id.flashLayout);
        assertEquals("torch", p.getFlashMode());
        ImageView icon = a.findViewById(R.id.flashIcon);
        assertEquals(R.drawable.flash_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(R.id.flashLayout);
        assertEquals("off", p.getFlashMode());
        assertEquals(R.drawable.flash_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Removing the flash-mode key leaves no flash mode to report, which sends the click down
        // the no-flash branch that shows the toast.
        p.remove("flash-mode");
        click(R.id.flashLayout);
        assertEquals("无闪光灯", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brightnessSliderSetsWindowBrightness() {
        slide(R.id.brightnessSeekBar, 0.5f);
        // A slide to half the bar must give window brightness 127/255, so progress 127 is scaled
        // into the window's 0 to 1 range.
        assertEquals(127 / 255f, a.getWindow().getAttributes().screenBrightness, 0.0001);
    }

    @Test
    public void zoomSliderStepsByDirection() {
        // Zoom support with a maximum of 5 is declared by hand so that zoom changes are accepted.
        p.set("zoom-supported", "true");
        p.set("max-zoom", "5");
        // Two slides to the same 0.9 spot leave zoom at 1, and a slide back to 0.5 brings it to 0.
        // Zoom therefore moves one step per change of direction and does not jump to the bar's
        // position.
        slide(R.id.zoomSeekBar, 0.9f);
        slide(R.id.zoomSeekBar, 0.9f);
        assertEquals(1, p.getZoom());
        slide(R.id.zoomSeekBar, 0.5f);
        assertEquals(0, p.getZoom());
    }

    @Test
    public void albumAnswerOpensPreview() {
        click(R.id.albumLayout);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // -1 is Activity.RESULT_OK; the result carries the media-store uri inserted just above.
        shadowOf(a).receiveResult(pick, -1, new Intent().setData(uri));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        // The path must end in a name starting with "a" and ending in .jpg, which allows for a
        // suffix the media store may add to the display name.
        assertTrue(next.getStringExtra("path").matches(".*/a.*\\.jpg"));
    }

    /** Hands over a 4x2 JPEG where the stock shadow hands over no bytes. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback r, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The picture is 4 wide and 2 high. After saving, the file decodes 2 wide while the
            // preview keeps width 4, so only the saved copy is turned a quarter.
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** Taps the shutter, checks that it asks for storage with code 2, and delivers the answer. */
    private void shootAnswered() {
        click(R.id.takePhotoText);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Answers with the real permission state, so the grant given (or not given) earlier in the
        // test decides which branch runs.
        a.onRequestPermissionsResult(2, asked.requestedPermissions, new int[]{a.checkSelfPermission(asked.requestedPermissions[0])});
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void shutterWithStorageGrantTakesRotatesAndSavesPicture() {
        // Runs AsyncTask work inline, so the picture is saved before the asserts below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shootAnswered();
        assertEquals(4, ((ImageView) a.findViewById(R.id.previewImage)).getDrawable().getIntrinsicWidth());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // Width 2 against the captured width of 4 shows the saved image was rotated by 90 degrees.
        assertEquals(2, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    @Test
    public void shutterWithStorageDenialTakesNoPicture() {
        shootAnswered();
        // Without a grant, the denial is recorded under STORAGE_DENIED and no picture reaches the
        // preview.
        assertTrue(SPUtil.getInstance(a).store().getBoolean("STORAGE_DENIED", false));
        assertNull(((ImageView) a.findViewById(R.id.previewImage)).getDrawable());
    }
}
