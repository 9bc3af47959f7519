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

import res.IdRes;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity a, int id) {
        a.findViewById(id).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pinyinConvertsChineseAndCopiesTheRest() {
        Activity a = Robolectric.buildActivity(ChineseToPinyinActivity.class).setup().get();
        type(a, ViewIds.et_input, "中国 ok");
        a.findViewById(ViewIds.btn_convert).performClick();
        assertEquals("zhongguo ok", text(a, ViewIds.tv_result));
        type(a, ViewIds.et_input, "  ");
        a.findViewById(ViewIds.btn_convert).performClick();
        assertEquals("", text(a, ViewIds.tv_result));
        back(a, ViewIds.iv_back);
    }

    @Test
    public void decimalParsesInThePickedBase() {
        Activity a = Robolectric.buildActivity(DecimalConvertActivity.class).setup().get();
        select(a, ViewIds.spinner_base, 1);
        type(a, ViewIds.et_number, "17");
        assertEquals("二进制：1111", text(a, ViewIds.tv_binary));
        assertEquals("八进制：17", text(a, ViewIds.tv_octal));
        assertEquals("十进制：15", text(a, ViewIds.tv_decimal));
        assertEquals("十六进制：f", text(a, ViewIds.tv_hex));
        select(a, ViewIds.spinner_base, 0);
        assertEquals("", text(a, ViewIds.et_number));
        assertEquals("二进制：", text(a, ViewIds.tv_binary));
        type(a, ViewIds.et_number, "101");
        assertEquals("十进制：5", text(a, ViewIds.tv_decimal));
        select(a, ViewIds.spinner_base, 3);
        type(a, ViewIds.et_number, "ff");
        assertEquals("十进制：255", text(a, ViewIds.tv_decimal));
        back(a, ViewIds.iv_back);
    }

    @Test
    public void lengthKeypadConvertsKilometresToMetres() {
        Activity a = Robolectric.buildActivity(LengthConversionActivity.class).setup().get();
        assertEquals("km", text(a, IdRes.tv_length_conversion_unit_first_unit));
        assertEquals("m", text(a, IdRes.tv_length_conversion_unit_second_unit));
        for (int id : new int[]{IdRes.btn_length_conversion_1, IdRes.btn_length_conversion_point,
                IdRes.btn_length_conversion_5, IdRes.btn_length_conversion_backspace}) {
            a.findViewById(id).performClick();
        }
        assertEquals("1.", text(a, IdRes.tv_length_conversion_unit_first_value));
        assertEquals("1000", text(a, IdRes.tv_length_conversion_unit_second_value));
        select(a, IdRes.sp_length_unit_second, 3);
        assertEquals("100000", text(a, IdRes.tv_length_conversion_unit_second_value));
        a.findViewById(IdRes.btn_length_conversion_clear).performClick();
        assertEquals("0", text(a, IdRes.tv_length_conversion_unit_first_value));
        assertEquals("0", text(a, IdRes.tv_length_conversion_unit_second_value));
        back(a, IdRes.iv_back);
    }

    @Test
    public void encryptGivesBase64OrMd5() {
        Activity a = Robolectric.buildActivity(TextEncryptActivity.class).setup().get();
        type(a, IdRes.inputEdit, "abc");
        a.findViewById(IdRes.encryptButton).performClick();
        assertEquals("YWJj\n", text(a, IdRes.resultText));
        select(a, IdRes.algorithmSpinner, 1);
        a.findViewById(IdRes.encryptButton).performClick();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", text(a, IdRes.resultText));
        type(a, IdRes.inputEdit, "a");
        a.findViewById(IdRes.encryptButton).performClick();
        assertEquals("0cc175b9c0f1b6a831c399e269772661", text(a, IdRes.resultText));
        back(a, IdRes.backButton);
    }

    private static String now() {
        return new SimpleDateFormat("HH : mm : ss").format(new Date());
    }

    private static void assertClock(Activity a, String before) {
        String shown = text(a, ViewIds.tv_hours) + text(a, ViewIds.tv_minutes) + text(a, ViewIds.tv_seconds);
        assertTrue(shown, shown.compareTo(before) >= 0 && shown.compareTo(now()) <= 0);
    }

    @Test
    public void clockShowsTheTimeEachSecond() {
        String before = now();
        Activity a = Robolectric.buildActivity(CurrentTimeActivity.class).setup().get();
        assertClock(a, before);
        for (int id : new int[]{ViewIds.tv_hours, ViewIds.tv_minutes, ViewIds.tv_seconds}) {
            assertEquals(1, shadowOf((View) a.findViewById(id)).getAnimations().size());
        }
        int flags = a.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        type(a, ViewIds.tv_seconds, "");
        before = now();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertClock(a, before);
    }

    @Test
    public void warningViewsAlternate() {
        ActivityController<WarningLightActivity> screen = Robolectric.buildActivity(WarningLightActivity.class).setup();
        Activity a = screen.get();
        View on = a.findViewById(IdRes.warningOnView), off = a.findViewById(IdRes.warningOffView);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(View.VISIBLE, on.getVisibility());
            assertEquals(View.GONE, off.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(View.GONE, on.getVisibility());
            assertEquals(View.VISIBLE, off.getVisibility());
        }
        back(a, IdRes.closeLayout);
        // once the screen is gone the blinking stops
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, off.getVisibility());
    }
}
