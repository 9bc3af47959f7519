/*
 * Checks the rows of the settings tab in ToolsMainActivity and the screens they open. settingsPage
 * builds the main activity and switches to the settings tab, and open taps a row there, checks the
 * started screen and builds it from that intent. The tests then read titles, WebView loads,
 * toasts, finishing state and the stored feedback. The switch test builds the page twice to show
 * its value outlives the page.
 */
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

import com.qq.tools.largeread.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Builds a new main activity each call, so a second call gives a second page that shares only
     * app storage with the first.
     */
    private ToolsMainActivity settingsPage() {
        ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        main.findViewById(R.id.settingsTabButton).performClick();
        return main;
    }

    /**
     * Fails unless the row started the expected screen, then sets that screen up from the same
     * intent so it gets the row's extras.
     */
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

    /**
     * Both rows open XieYiActivity, which takes its title and page address from the starting
     * intent. The back arrow finishes it.
     */
    @Test
    public void privacyAndAgreementRowsShowTitleAndLoadAddress() {
        XieYiActivity privacy = open(XieYiActivity.class, R.id.privacy_layout);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertEquals("https://docs.example/agreement/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        privacy.findViewById(R.id.iv_back).performClick();
        assertTrue(privacy.isFinishing());

        XieYiActivity user = open(XieYiActivity.class, R.id.user_agreement_layout);
        assertEquals("用户协议", text(user, R.id.tv_title));
        assertEquals("https://docs.example/agreement/user.html",
                shadowOf((WebView) user.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aboutRowShowsNameAndVersion() {
        GuanYuToolActivity about = open(GuanYuToolActivity.class, R.id.about_layout);
        assertEquals("大字阅读工具", text(about, R.id.tv_title));
        assertEquals("版本号：1.0", text(about, R.id.tv_content));
    }

    /**
     * An empty submit only shows a prompt toast and keeps the screen open. Text with spaces around
     * it is stored trimmed under "content" in the "feedback" preferences, after which a thank-you
     * toast shows and the screen finishes.
     */
    @Test
    public void feedbackAsksForTextThenKeepsItAndCloses() {
        ClockFeedBackActivity feedback = open(ClockFeedBackActivity.class, R.id.feedback_layout);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_input)).setText(" 字再大一些 ");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        assertEquals("字再大一些", feedback.getSharedPreferences("feedback", 0).getString("content", null));
    }

    /**
     * The settings switch starts off, and a click shows the success toast. A newly built page
     * shows it on, so the value is persisted. Restoring it causes no toast.
     */
    @Test
    public void switchValueSurvivesThePageBeingMadeAgain() {
        Switch first = settingsPage().findViewById(R.id.setting_switch);
        assertFalse(first.isChecked());
        first.performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Clears earlier toasts so the null check below only sees toasts raised while the second
        // page is built.
        ShadowToast.reset();
        assertTrue(((Switch) settingsPage().findViewById(R.id.setting_switch)).isChecked());
        assertNull(ShadowToast.getLatestToast());
    }
}
