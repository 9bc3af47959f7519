/*
 * Tests of the main tab screen. Checking the first, tools and settings radio buttons must move the
 * ViewPager to pages 0, 1 and 2. A camera permission result with request code 1 must record the
 * grant under the CAMERA preference key and start the camera activity.
 */
package com.qq.tools.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.qq.tools.largeread.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.qq.tools.largeread.R;

@RunWith(RobolectricTestRunner.class)
public class ToolsMainActivityTest {

    @Test
    public void radioButtonsSwitchPages() {
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager starts on page 0. Settings is checked before tools, which shows each button
        // sets its own page rather than stepping from the current one.
        assertEquals(0, pager.getCurrentItem());
        ((RadioButton) activity.findViewById(R.id.settingsTabButton)).setChecked(true);
        assertEquals(2, pager.getCurrentItem());
        ((RadioButton) activity.findViewById(R.id.toolsTabButton)).setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        ((RadioButton) activity.findViewById(R.id.firstTabButton)).setChecked(true);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void permissionAnswerReachesMagnifierPage() {
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // The grant is set in the shadow application first, so any permission check inside the
        // handler agrees with the granted result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The handler is called directly with request code 1, skipping any permission dialog.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(SPUtil.getInstance(activity).store().getBoolean("CAMERA", false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurfaceCameraActivity.class.getName(), started.getComponent().getClassName());
    }
}
