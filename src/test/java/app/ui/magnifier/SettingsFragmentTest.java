package app.ui.magnifier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.qq.tools.GuanYuToolActivity;
import com.qq.tools.XieYiActivity;
import com.qq.tools.largeread.activity.ToolsMainActivity;
import com.qq.tools.largeread.fragment.ClockFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import res.IdRes;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private ToolsMainActivity settingsPage() {
        ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        main.findViewById(IdRes.settingsTabButton).performClick();
        return main;
    }

    private <T extends Activity> T open(Class<T> screen, int row) {
        ToolsMainActivity main = settingsPage();
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void privacyAndAgreementRowsShowTitleAndLoadAddress() {
        XieYiActivity privacy = open(XieYiActivity.class, IdRes.privacy_layout);
        assertEquals("隐私政策", text(privacy, ViewIds.tv_title));
        assertEquals("https://docs.example/agreement/privacy.html",
                shadowOf((WebView) privacy.findViewById(ViewIds.web_view)).getLastLoadedUrl());
        privacy.findViewById(ViewIds.iv_back).performClick();
        assertTrue(privacy.isFinishing());

        XieYiActivity user = open(XieYiActivity.class, IdRes.user_agreement_layout);
        assertEquals("用户协议", text(user, ViewIds.tv_title));
        assertEquals("https://docs.example/agreement/user.html",
                shadowOf((WebView) user.findViewById(ViewIds.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aboutRowShowsNameAndVersion() {
        GuanYuToolActivity about = open(GuanYuToolActivity.class, IdRes.about_layout);
        assertEquals("大字阅读工具", text(about, ViewIds.tv_title));
        assertEquals("版本号：1.0", text(about, ViewIds.tv_content));
    }

    @Test
    public void feedbackAsksForTextThenKeepsItAndCloses() {
        ClockFeedBackActivity feedback = open(ClockFeedBackActivity.class, IdRes.feedback_layout);
        feedback.findViewById(ViewIds.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(ViewIds.et_input)).setText(" 字再大一些 ");
        feedback.findViewById(ViewIds.btn_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        assertEquals("字再大一些", feedback.getSharedPreferences("feedback", 0).getString("content", null));
    }

    @Test
    public void switchValueSurvivesThePageBeingMadeAgain() {
        Switch first = settingsPage().findViewById(IdRes.setting_switch);
        assertFalse(first.isChecked());
        first.performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertTrue(((Switch) settingsPage().findViewById(IdRes.setting_switch)).isChecked());
        assertNull(ShadowToast.getLatestToast());
    }
}
