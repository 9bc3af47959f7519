package utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up shared by screens.
 */
public class ActivityUtils {

    /**
     * Full screen with the screen kept on; call before setContentView.
     */
    public static void setupWindow(Activity activity) {
        // Flags are added rather than set, so flags the window already holds stay.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
