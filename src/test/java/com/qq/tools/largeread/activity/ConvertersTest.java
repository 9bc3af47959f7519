/*
 * Checks the converter and display screens in this package, one Robolectric activity per test. The
 * helpers type into views, pick spinner positions and flush the main looper, and tap a back
 * control and expect the screen to finish. The tests cover pinyin, number bases, length units,
 * Base64 and MD5 output, a per-second clock and a blinking warning light. The last test also
 * destroys the warning screen to show its timer no longer flips views.
 */
package com.qq.tools.largeread.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import com.qq.tools.largeread.R;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Writes the text directly, which fires the view's text watchers, so screens that convert as
     * the text changes update at once.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Spinner selection reaches its listener through a post on the main looper; idling runs it
     * before the caller reads the results.
     */
    private static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the given control and requires that the screen is now finishing.
     */
    private static void back(Activity a, int id) {
        a.findViewById(id).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Chinese characters become pinyin with no separator, while the space and the Latin letters
     * are copied through. Input of only spaces gives an empty result.
     */
    @Test
    public void pinyinConvertsChineseAndCopiesTheRest() {
        Activity a = Robolectric.buildActivity(ChineseToPinyinActivity.class).setup().get();
        type(a, R.id.et_input, "中国 ok");
        a.findViewById(R.id.btn_convert).performClick();
        assertEquals("zhongguo ok", text(a, R.id.tv_result));
        type(a, R.id.et_input, "  ");
        a.findViewById(R.id.btn_convert).performClick();
        assertEquals("", text(a, R.id.tv_result));
        back(a, R.id.iv_back);
    }

    /**
     * Position 1 reads input as octal: "17" is 1×8 + 7 = 15, which is 1111 in binary and f in hex.
     * Changing base clears the input and leaves each label with only its prefix. Position 0 is
     * binary ("101" = 5) and position 3 is hex ("ff" = 255).
     */
    @Test
    public void decimalParsesInThePickedBase() {
        Activity a = Robolectric.buildActivity(DecimalConvertActivity.class).setup().get();
        select(a, R.id.spinner_base, 1);
        type(a, R.id.et_number, "17");
        assertEquals("二进制：1111", text(a, R.id.tv_binary));
        assertEquals("八进制：17", text(a, R.id.tv_octal));
        assertEquals("十进制：15", text(a, R.id.tv_decimal));
        assertEquals("十六进制：f", text(a, R.id.tv_hex));
        select(a, R.id.spinner_base, 0);
        assertEquals("", text(a, R.id.et_number));
        assertEquals("二进制：", text(a, R.id.tv_binary));
        type(a, R.id.et_number, "101");
        assertEquals("十进制：5", text(a, R.id.tv_decimal));
        select(a, R.id.spinner_base, 3);
        type(a, R.id.et_number, "ff");
        assertEquals("十进制：255", text(a, R.id.tv_decimal));
        back(a, R.id.iv_back);
    }

    /**
     * The keys give "1", then "1.", then "1.5", and backspace returns to "1."; the target still
     * reads 1000 m. The unit at position 3 gives 100000 for the same kilometre, and clear resets
     * both values to "0".
     */
    @Test
    public void lengthKeypadConvertsKilometresToMetres() {
        Activity a = Robolectric.buildActivity(LengthConversionActivity.class).setup().get();
        assertEquals("km", text(a, R.id.tv_length_conversion_unit_first_unit));
        assertEquals("m", text(a, R.id.tv_length_conversion_unit_second_unit));
        for (int id : new int[]{R.id.btn_length_conversion_1, R.id.btn_length_conversion_point,
                R.id.btn_length_conversion_5, R.id.btn_length_conversion_backspace}) {
            a.findViewById(id).performClick();
        }
        assertEquals("1.", text(a, R.id.tv_length_conversion_unit_first_value));
        assertEquals("1000", text(a, R.id.tv_length_conversion_unit_second_value));
        select(a, R.id.sp_length_unit_second, 3);
        assertEquals("100000", text(a, R.id.tv_length_conversion_unit_second_value));
        a.findViewById(R.id.btn_length_conversion_clear).performClick();
        assertEquals("0", text(a, R.id.tv_length_conversion_unit_first_value));
        assertEquals("0", text(a, R.id.tv_length_conversion_unit_second_value));
        back(a, R.id.iv_back);
    }

    /**
     * Base64 of "abc" is "YWJj", and the expected text also ends in a newline. Position 1 gives
     * MD5 as lowercase hex, and the hash of "a" starts with 0, so the text must keep leading zeros
     * to stay 32 digits.
     */
    @Test
    public void encryptGivesBase64OrMd5() {
        Activity a = Robolectric.buildActivity(TextEncryptActivity.class).setup().get();
        type(a, R.id.inputEdit, "abc");
        a.findViewById(R.id.encryptButton).performClick();
        assertEquals("YWJj\n", text(a, R.id.resultText));
        select(a, R.id.algorithmSpinner, 1);
        a.findViewById(R.id.encryptButton).performClick();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", text(a, R.id.resultText));
        type(a, R.id.inputEdit, "a");
        a.findViewById(R.id.encryptButton).performClick();
        assertEquals("0cc175b9c0f1b6a831c399e269772661", text(a, R.id.resultText));
        back(a, R.id.backButton);
    }

    /**
     * Formats the current time in the same form used for the clock bounds; the helper compares its
     * result with the screen's text by string order.
     */
    private static String now() {
        return new SimpleDateFormat("HH : mm : ss").format(new Date());
    }

    /**
     * The clock's three views, joined, must sort no earlier than the time taken before and no
     * later than the time now. The message shows the text that failed.
     */
    private static void assertClock(Activity a, String before) {
        String shown = text(a, R.id.tv_hours) + text(a, R.id.tv_minutes) + text(a, R.id.tv_seconds);
        assertTrue(shown, shown.compareTo(before) >= 0 && shown.compareTo(now()) <= 0);
    }

    /**
     * Each of the three digit views carries one animation, and the window is fullscreen and kept
     * on. Blanking the seconds and advancing the looper one second shows the screen writes the
     * time again on its own.
     */
    @Test
    public void clockShowsTheTimeEachSecond() {
        String before = now();
        Activity a = Robolectric.buildActivity(CurrentTimeActivity.class).setup().get();
        assertClock(a, before);
        for (int id : new int[]{R.id.tv_hours, R.id.tv_minutes, R.id.tv_seconds}) {
            assertEquals(1, shadowOf((View) a.findViewById(id)).getAnimations().size());
        }
        int flags = a.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Emptying the seconds means the next check only passes if a tick has rewritten it.
        type(a, R.id.tv_seconds, "");
        before = now();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertClock(a, before);
    }

    /**
     * Every 200 ms the two views swap: first the on view is shown and the off view gone, then the
     * reverse, for two full cycles. After destroy, another 200 ms changes nothing.
     */
    @Test
    public void warningViewsAlternate() {
        ActivityController<WarningLightActivity> screen = Robolectric.buildActivity(WarningLightActivity.class).setup();
        Activity a = screen.get();
        View on = a.findViewById(R.id.warningOnView), off = a.findViewById(R.id.warningOffView);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(View.VISIBLE, on.getVisibility());
            assertEquals(View.GONE, off.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(View.GONE, on.getVisibility());
            assertEquals(View.VISIBLE, off.getVisibility());
        }
        back(a, R.id.closeLayout);
        // once the screen is gone the blinking stops
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, off.getVisibility());
    }
}
