package com.qq.tools.largeread;

import static org.junit.Assert.assertNotNull;

import com.qq.tools.largeread.activity.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertNotNull(Robolectric.buildActivity(ImagePreviewActivity.class).setup().get());
    }
}
