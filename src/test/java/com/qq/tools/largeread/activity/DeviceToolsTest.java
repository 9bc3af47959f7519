/*
 * Checks the sensor, network, drawing and web screens. withSensor adds a fake sensor before setup
 * and sends it readings. ShadowStats and speedTestOn give NetworkSpeedActivity a byte counter that
 * grows at 240000 B/s over real time, and awaitTicks waits for its sample count. stroke draws one
 * line on the write pad, whose saved PNG is checked on disk. The static since is shared by the
 * stats shadow and the tests and is reset in speedTestOn before sampling starts.
 */
package com.qq.tools.largeread.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.NetworkCapabilities;
import android.net.NetworkTemplate;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qq.tools.largeread.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    /** Starts the screen with a sensor of the given type and sends it the given readings. */
    private static <T extends android.app.Activity> T withSensor(Class<T> type, int sensorType, float... values) {
        ActivityController<T> controller = Robolectric.buildActivity(type);
        // The sensor is added before setup so it already exists when the screen looks it up and
        // registers its listener.
        SensorManager sm = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(sensorType);
        shadowOf(sm).addSensor(sensor);
        T activity = controller.setup().get();
        for (float v : values) {
            // Each reading goes in as the first value of a three-value event; the other two are
            // zero.
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{v, 0, 0}).build());
        }
        return activity;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void compassDialTurnsAgainstAzimuth() {
        // Sends one orientation reading of 90 degrees, the device facing east.
        CompassActivity a = withSensor(CompassActivity.class, Sensor.TYPE_ORIENTATION, 90);
        View dial = a.findViewById(R.id.compass_view);
        Canvas canvas = new Canvas(Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888));
        dial.draw(canvas);
        // The first text drawn on the dial is the north label, so its x shows where north has
        // turned to.
        ShadowCanvas.TextHistoryEvent north = shadowOf(canvas).getDrawnTextEvent(0);
        assertEquals("北", north.text);
        // facing east, north is on the left of the dial
        assertTrue(north.x < dial.getWidth() / 2f - 10);
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void lightReadingsGiveLuxLinesAndLevel() {
        // Readings 50 then 200: current and max are 200, min is 50, and the average is (50 + 200)
        // / 2 = 125. That level reads as bright.
        PhotosensitizerActivity a = withSensor(PhotosensitizerActivity.class, Sensor.TYPE_LIGHT, 50, 200);
        assertEquals("200.0lux", text(a, R.id.text_current));
        assertEquals("125.0lux", text(a, R.id.text_average));
        assertEquals("200.0lux", text(a, R.id.text_max));
        assertEquals("50.0lux", text(a, R.id.text_min));
        assertEquals("明亮", text(a, R.id.text_level));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        // from the fifth reading on, only the last five count
        a = withSensor(PhotosensitizerActivity.class, Sensor.TYPE_LIGHT, 1, 2, 3, 4, 5, 6);
        assertEquals("4.0lux", text(a, R.id.text_average));
        assertEquals("6.0lux", text(a, R.id.text_max));
        assertEquals("2.0lux", text(a, R.id.text_min));
        assertEquals("昏暗", text(a, R.id.text_level));
    }

    /** Reports this app's received bytes in an old bucket of 5000 and a bucket growing at a steady 240000 B/s since {@link #since}. */
    @Implements(NetworkStats.class)
    public static class ShadowStats {
        /**
         * Start time for the growing bucket, set by speedTestOn and moved by a test to fake extra
         * traffic.
         */
        static long since;
        /**
         * Buckets handed out so far by this stats object; hasNextBucket stops after two.
         */
        private int read;

        @Implementation
        protected void __constructor__(Context c, NetworkTemplate t, int f, long s, long e, INetworkStatsService svc) {
        }

        @Implementation
        protected void startUserUidEnumeration() {
        }

        @Implementation
        protected boolean hasNextBucket() {
            return read < 2;
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket bucket) {
            ReflectionHelpers.setField(bucket, "mUid", Process.myUid());
            // Both buckets belong to this app's uid. The first holds 5000 bytes. The second holds
            // 240 bytes per elapsed millisecond, for example 1000 ms gives 240000 bytes, so the
            // difference between reads climbs 240000 each second.
            ReflectionHelpers.setField(bucket, "mRxBytes", read++ == 0 ? 5000 : (System.currentTimeMillis() - since) * 240);
            return true;
        }
    }

    /** Starts the speed screen on a network with the given transport and grants the permission its toggle asks for. */
    private static NetworkSpeedActivity speedTestOn(int transport) {
        ActivityController<NetworkSpeedActivity> controller = Robolectric.buildActivity(NetworkSpeedActivity.class);
        NetworkSpeedActivity a = controller.get();
        // Builds a NetworkStatsManager with no service behind it and installs it on the screen's
        // base context. Stats objects come from ShadowStats when the test enables it.
        NetworkStatsManager nsm = ReflectionHelpers.callConstructor(NetworkStatsManager.class,
                ClassParameter.from(Context.class, a), ClassParameter.from(INetworkStatsService.class, null));
        ((ShadowContextImpl) Shadow.extract(a.getBaseContext())).setSystemService(Context.NETWORK_STATS_SERVICE, nsm);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        // Sets the transport of the active network so the screen sees Wi-Fi or cellular.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        // Setup runs only after the system services are in place, so the screen's creation finds
        // them.
        controller.setup();

        // The toggle asks for phone state with request code 1 before sampling.
        a.findViewById(R.id.button_toggle).performClick();
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Set just before the grant so the second bucket starts from about zero when sampling
        // begins.
        ShadowStats.since = System.currentTimeMillis();
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        return a;
    }

    private static long speed(NetworkSpeedActivity a, int id) {
        // Drops the " Bytes/s" suffix; the rest must be a plain whole number.
        return Long.parseLong(text(a, id).replace(" Bytes/s", ""));
    }

    /** Waits until the screen has shown the given number of ticks. */
    private static void awaitTicks(NetworkSpeedActivity a, int ticks) throws InterruptedException {
        // Polls the private sampleCount field every 50 ms for at most 100 rounds, about 5 s. The
        // final sleep and main-looper idle let pending updates reach the views before they are
        // read.
        for (int i = 0; i < 100 && ReflectionHelpers.<Integer>getField(a, "sampleCount") < ticks; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = ShadowStats.class)
    public void steadyRateShowsThatRateAndToggleStops() throws Exception {
        NetworkSpeedActivity a = speedTestOn(NetworkCapabilities.TRANSPORT_WIFI);
        awaitTicks(a, 2);
        // at the second tick both speeds still read the steady 240000 B/s
        for (int id : new int[] {R.id.text_instant_speed, R.id.text_average_speed, R.id.text_peak_speed}) {
            // The tolerance is 24000, 10% of the steady 240000 B/s.
            assertEquals(240000, speed(a, id), 24000);
        }

        a.findViewById(R.id.button_toggle).performClick();
        assertEquals("开始测速", text(a, R.id.button_toggle));
        String peak = text(a, R.id.text_peak_speed);
        // Moving the start back 10 s would add 2.4 MB at once. If sampling were still running the
        // peak would jump, so an unchanged peak after 1.5 s shows the toggle stopped it.
        ShadowStats.since -= 10_000;
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(peak, text(a, R.id.text_peak_speed));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(shadows = ShadowStats.class)
    public void mobileDataIsReadAsMobileNetwork() throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony network type is set to LTE for the cellular case.
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        NetworkSpeedActivity a = speedTestOn(NetworkCapabilities.TRANSPORT_CELLULAR);
        awaitTicks(a, 1);
        assertEquals(240000, speed(a, R.id.text_instant_speed), 24000);
        // Taps the toggle once more so sampling stops before the test ends.
        a.findViewById(R.id.button_toggle).performClick();
    }

    private static void stroke(View pad) {
        // Three points sent as down, move and up make one connected stroke.
        float[][] points = {{10, 10}, {100, 80}, {150, 90}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), actions[i], points[i][0], points[i][1], 0));
        }
    }

    @Test
    public void drawnStrokeSavesPngAndEmptyPadOnlyToasts() throws Exception {
        // The save target is cleared first so the existence checks reflect only this run.
        File png = new File("/sdcard/hqhsh/1.png");
        png.delete();
        WritePadActivity a = Robolectric.buildActivity(WritePadActivity.class).setup().get();
        View save = a.findViewById(R.id.btnSave);
        // An empty pad must only toast and must not write a file.
        save.performClick();
        assertEquals("请挥笔写下您的大名", ShadowToast.getTextOfLatestToast());
        assertFalse(png.exists());

        View pad = ((android.view.ViewGroup) a.findViewById(R.id.flPad)).getChildAt(0);
        stroke(pad);
        save.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        java.awt.image.BufferedImage image = ImageIO.read(png);
        // The saved PNG is the pad's size scaled by 1.8 in each direction, truncated to whole
        // pixels.
        assertEquals((int) (pad.getWidth() * 1.8f), image.getWidth());
        assertEquals((int) (pad.getHeight() * 1.8f), image.getHeight());
        png.delete();

        // a folder in the file's place makes the save fail; the drawing stays for another try
        File blocker = new File(png, "x");
        // Makes a directory at the PNG's path, with a child, so the file cannot be written there.
        blocker.mkdirs();
        stroke(pad);
        save.performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // The child goes first because a directory is only deleted when empty.
        blocker.delete();
        png.delete();
        // No new stroke before this save, so its success shows the failed save kept the drawing.
        save.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        png.delete();

        stroke(pad);
        // Clear empties the pad again, so the next save only toasts and writes nothing.
        a.findViewById(R.id.btnClear).performClick();
        save.performClick();
        assertEquals("请挥笔写下您的大名", ShadowToast.getTextOfLatestToast());
        assertFalse(png.exists());
        a.findViewById(R.id.btnClose).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageLoadsGivenAddress() {
        // The screen loads the address from the "KEY" extra into its bound WebView and turns
        // JavaScript on.
        Intent intent = new Intent().putExtra("KEY", "https://example.com/eat");
        EatActivity a = Robolectric.buildActivity(EatActivity.class, intent).setup().get();
        WebView web = a.getBinding().webView;
        assertEquals("https://example.com/eat", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
