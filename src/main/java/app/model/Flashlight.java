package app.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.Toast;

public class Flashlight {
    /**
     * Used for toasts, the package manager and the camera service; it is set only by init.
     */
    private static Context context;
    /**
     * Last state requested through setFlashOn or setFlashOff, read by the blink timer to
     * alternate.
     */
    private static boolean torchOn;
    private static android.hardware.Camera camera;
    private static CameraManager cameraManager;
    private static CountDownTimer blinkTimer;

    public static void init(Context context) {
        Flashlight.context = context;
    }

    public static Boolean hasFlash() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static void turnOnFlash() {
        setFlashOn(false);
    }

    /**
     * Calls from the timer pass true so the timer does not cancel itself. Direct calls pass false
     * and stop any blinking first.
     */
    private static void setFlashOn(boolean blink) {
        if (!blink && blinkTimer != null) {
            blinkTimer.cancel();
        }
        if (hasFlash()) {
            torchOn = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setLegacyFlashOn();
            } else {
                setTorchOn();
            }
        } else {
            // Without a flash, only a short toast is shown and torchOn is left unchanged.
            Toast.makeText(context, "该设备没有闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    private static void setTorchOn() {
        try {
            if (cameraManager == null) {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            }
            // CameraManager is fetched once and reused. An access failure is only printed, and
            // torchOn has already been set to true.
            cameraManager.setTorchMode("0", true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private static void setLegacyFlashOn() {
        if (camera == null) {
            // The Camera is opened once and kept for reuse in both on and off paths, until
            // stopFlash releases it.
            camera = android.hardware.Camera.open();
        }

        android.hardware.Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    public static void turnOffFlash() {
        setFlashOff(false);
    }

    private static void setFlashOff(boolean blink) {
        if (!blink && blinkTimer != null) {
            blinkTimer.cancel();
        }
        if (hasFlash()) {
            torchOn = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setLegacyFlashOff();
            } else {
                setTorchOff();
            }
        } else {
            Toast.makeText(context, "该设备没有闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("deprecation")
    private static void setLegacyFlashOff() {
        if (camera == null) {
            camera = android.hardware.Camera.open();
        }

        android.hardware.Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    private static void setTorchOff() {
        try {
            if (cameraManager == null) {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            }
            cameraManager.setTorchMode("0", false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides turning the flash off, this releases the legacy Camera and clears the field, so the
     * next legacy call opens a fresh one.
     */
    public static void stopFlash() {
        setFlashOff(false);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * speed must be positive, because 0 makes 1500 / speed throw ArithmeticException. Any running
     * timer is replaced, and the flash starts from off.
     */
    public static void startBlink(int speed) {
        setFlashOff(false);
        if (blinkTimer != null) {
            blinkTimer.cancel();
        }
        blinkTimer = createBlinkTimer(speed);
        blinkTimer.start();
    }

    // Toggles the flash every 1500 / speed ms, restarting itself when finished
    private static CountDownTimer createBlinkTimer(int speed) {
        // The interval uses integer division, so speed 3 toggles every 500 ms and speed 4 every
        // 375 ms. The Long.MAX_VALUE duration keeps the timer ticking, and onFinish restarts it if
        // it ever ends.
        return new CountDownTimer(Long.MAX_VALUE, 1500 / speed) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (torchOn) {
                    setFlashOff(true);
                } else {
                    setFlashOn(true);
                }
            }

            @Override
            public void onFinish() {
                this.start();
            }
        };
    }
}
