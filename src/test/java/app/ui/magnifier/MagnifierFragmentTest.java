/*
 * Drives the first tab of ToolsMainActivity through its buttons and checks what each starts or
 * shows. Each test taps a button through click, then reads the next started intent, toasts or
 * shadow state. The torch is checked against a shadow camera and the flash feature. The camera and
 * gallery buttons are checked through their permission requests, with codes 1 and 2. The
 * calculator and ruler screens are checked after open has built them from the intent they were
 * started with.
 */
package app.ui.magnifier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.tools.largeread.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import com.qq.tools.largeread.R;

@RunWith(RobolectricTestRunner.class)
public class MagnifierFragmentTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up main activity.
     */
    private final ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();

    /**
     * Taps the first tab before the button so the button belongs to the page being shown. Returns
     * the next activity the main screen started, or null when the tap started none.
     */
    private Intent click(int id) {
        main.findViewById(R.id.firstTabButton).performClick();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Fails unless the tap started the expected screen, then builds and sets up that screen from
     * the same intent so it sees the same extras.
     */
    private <T extends Activity> T open(Class<T> screen, int button) {
        Intent intent = click(button);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Resource id the torch icon's background drawable was created from, which tells which of the
     * two icons is showing.
     */
    private int torchIcon() {
        return shadowOf(main.findViewById(R.id.torch_icon).getBackground()).getCreatedFromResId();
    }

    /**
     * The torch is toggled on camera "0" only while the flash feature is reported. Each tap flips
     * both the torch mode and the icon, and without the feature the tap only shows a toast.
     */
    @Test
    public void torchFollowsTheFlashAndWarnsWithoutOne() {
        CameraManager cameras = (CameraManager) main.getSystemService(Context.CAMERA_SERVICE);
        // Registers one camera with id "0" so the torch has a camera to switch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        click(R.id.torch_button);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.torch_on_icon, torchIcon());
        click(R.id.torch_button);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.torch_button_icon, torchIcon());

        // The same tap after the flash feature is removed must show the no-flash toast instead of
        // touching the camera.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        click(R.id.torch_button);
        assertEquals("该设备没有闪光灯", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A denied camera request is remembered: the next tap shows a toast rather than asking again.
     * Once the permission is granted, the tap opens SurfaceCameraActivity.
     */
    @Test
    public void cameraRefusalIsRememberedAndGrantOpensCamera() {
        String[] camera = {Manifest.permission.CAMERA};
        // Robolectric records a permission request as a started intent with this action, which is
        // how the first tap is seen to ask rather than open the camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(R.id.camera_button).getAction());
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(camera, asked.requestedPermissions);
        shadowOf(main.getApplication()).denyPermissions(camera);
        // Delivers the denial for request code 1; the main screen must start nothing in reply.
        main.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());

        // With the refusal remembered, a second tap starts nothing at all, not even a new
        // permission request.
        assertNull(click(R.id.camera_button));
        assertEquals("没有相机授权，功能使用受限,请先授权", ShadowToast.getTextOfLatestToast());

        shadowOf(main.getApplication()).grantPermissions(camera);
        assertEquals(SurfaceCameraActivity.class.getName(), click(R.id.camera_button).getComponent().getClassName());
    }

    /**
     * When the grant arrives as an activity result, the camera screen opens. If the permission is
     * later revoked, the next tap asks again with the same request code 1.
     */
    @Test
    public void cameraRevokedInSettingsIsAskedForAgain() {
        String[] camera = {Manifest.permission.CAMERA};
        Intent ask = click(R.id.camera_button);
        shadowOf(main.getApplication()).grantPermissions(camera);
        // Answers the recorded request intent with granted names and results in its extras, the
        // path a system permission dialog takes.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, camera)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(SurfaceCameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main.getApplication()).denyPermissions(camera);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(R.id.camera_button).getAction());
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    /**
     * The gallery asks for storage with code 2, and a grant opens an ACTION_PICK chooser on
     * external images. The picked content URI is then turned into a file path and passed to
     * ImagePreviewActivity, which decodes that path.
     */
    @Test
    public void galleryGrantOpensPickerAndPickedFileIsPreviewed() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(R.id.gallery_button).getAction());
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main.getApplication()).grantPermissions(storage);
        main.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // Fake MediaStore provider whose query returns one row with a DATA column built from the
        // URI's last segment; for a URI ending in "7" it gives "/sdcard/DCIM/7.jpg".
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                c.addRow(new Object[]{"/sdcard/DCIM/" + u.getLastPathSegment() + ".jpg"});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // Returns the picked URI as the chooser's result, which makes the main screen resolve it
        // through the provider above.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals("/sdcard/DCIM/7.jpg", preview.getStringExtra("path"));

        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // The preview's image is the first child of the content frame, so the screen sets it as
        // its content view directly.
        ImageView image = (ImageView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap must have been decoded from the resolved path, proving the path extra reached
        // the decoder.
        assertEquals("/sdcard/DCIM/7.jpg", shadowOf(bitmap).getCreatedFromPath());
    }

    /**
     * "2+3*4" must give 14, not 20, so multiplication binds before addition. Division by zero and
     * a trailing operator both show the same error text.
     */
    @Test
    public void calculatorShowsResultOrError() {
        CalculateActivity calc = open(CalculateActivity.class, R.id.calculate_button);
        EditText input = calc.findViewById(R.id.et_input);
        TextView result = calc.findViewById(R.id.tv_result);
        input.setText("2+3*4");
        calc.findViewById(R.id.btn_equal).performClick();
        assertEquals("14", result.getText().toString());
        for (String bad : new String[]{"1/0", "2+"}) {
            input.setText(bad);
            calc.findViewById(R.id.btn_equal).performClick();
            assertEquals("算式错误", result.getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void rulerMarksMillimetresAndCentimetresAtDisplayDpi() {
        RulerActivity ruler = open(RulerActivity.class, R.id.dingwei_ruler);
        View view = ((ViewGroup) ruler.findViewById(android.R.id.content)).getChildAt(0);
        // Draws onto a bitmap of the view's laid-out size so the shadow canvas records every line
        // and text call in order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        float cm = 480 / 2.54f;
        assertEquals(cm / 10, drawn.getDrawnLine(1).startX, 0.01);
        assertEquals(cm, drawn.getDrawnLine(10).startX, 0.01);
        assertTrue(drawn.getDrawnLine(10).stopY > drawn.getDrawnLine(5).stopY);
        assertTrue(drawn.getDrawnLine(5).stopY > drawn.getDrawnLine(4).stopY);
        assertEquals("1", drawn.getDrawnTextEvent(1).text);
        assertEquals(cm, drawn.getDrawnTextEvent(1).x, 0.01);
    }
}
