/*
 * Checks the settings tab and the pages it opens. row() taps a settings row, follows the started
 * page and checks its top-bar title, and answer() presses a dialog button and then idles. Feedback
 * ends up in feedback.txt through FeedbackAgent. The Weibo bind switch stores and clears a token
 * through WeiboTokenStore. Sharing sends the download link by SMS or posts it through WeiboClient.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;
import cn.norrotia.barcode.e.WeiboTokenStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTest {

    private SettingActivity settings() {
        return (SettingActivity) tab(R.id.rbtn_setting);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a settings row and opens the page it asks for, checking that the page is titled by the row. */
    private Activity row(SettingActivity settings, int row, String title) {
        settings.findViewById(row).performClick();
        Activity page = follow();
        assertEquals(title, text(page, R.id.topbar_title));
        return page;
    }

    /**
     * idle() after the click lets the dialog listener's work settle before the caller asserts.
     */
    private void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void settingsShowVersionAndOpenTitledPages() {
        SettingActivity settings = settings();
        assertEquals("二维码扫描 版本：1.0", text(settings, R.id.setting_info));
        row(settings, R.id.setting_help, "使用帮助");
        row(settings, R.id.setting_statement, "免责声明");
        Activity about = row(settings, R.id.setting_about, "关于我们");
        // After a click, qudao reads 渠道:norrotia.
        about.findViewById(R.id.qudao).performClick();
        assertEquals("渠道:norrotia", text(about, R.id.qudao));
    }

    @Test
    public void feedbackKeepsWhatUserWrites() throws Exception {
        settings().findViewById(R.id.setting_feeback).performClick();
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText("很好用");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("很好用\n", file("feedback.txt"));
    }

    @Test
    public void bindSwitchAuthorizesStoresAndClearsToken() {
        SettingBindActivity bind = (SettingBindActivity) row(settings(), R.id.setting_bind, "分享设置");
        assertFalse(bind.weiboSwitch.isChecked());
        assertTrue(bind.weiboSwitch.getTrackDrawable() != null);
        // Checking the switch asks for authorization. 允许 yields a UUID token, which is stored and
        // keeps the switch on, and a freshly opened bind page reads it back as checked.
        bind.weiboSwitch.setChecked(true);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(bind.weiboSwitch.isChecked());
        assertTrue(WeiboTokenStore.getToken(app) != null);
        assertTrue(open(SettingBindActivity.class, null).weiboSwitch.isChecked());

        // Unchecking clears the stored token. Checking again and pressing 拒绝 passes null, so the
        // switch falls back to off and no token is stored.
        bind.weiboSwitch.setChecked(false);
        assertNull(WeiboTokenStore.getToken(app));
        bind.weiboSwitch.setChecked(true);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(bind.weiboSwitch.isChecked());
        assertNull(WeiboTokenStore.getToken(app));
    }

    @Test
    public void shareWithFriendsSendsLinkBySmsOrWeibo() throws Exception {
        ShareActivity share = (ShareActivity) row(settings(), R.id.setting_friend, "分享给好友");
        // The shared text is the page's share_content, which must hold the app's download link.
        String link = text(share, R.id.share_content);
        assertTrue(link.contains("http://www.appchina.com/app/cn.norrotia.barcode"));
        share.findViewById(R.id.btn_next).performClick();
        // Item 2 of the share list sends the text by SMS in sms_body.
        shadowOf(dialog()).clickOnItem(2);
        Intent sms = next();
        assertEquals("smsto:", sms.getDataString());
        assertEquals(link, sms.getStringExtra("sms_body"));

        share.findViewById(R.id.btn_next).performClick();
        // Item 0 shares by Weibo. Refusing authorization ends in 分享失败, while allowing it posts the
        // link as one line of weibo_posts.txt.
        shadowOf(dialog()).clickOnItem(0);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.btn_next).performClick();
        shadowOf(dialog()).clickOnItem(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(link + "\n", file("weibo_posts.txt"));
    }
}
