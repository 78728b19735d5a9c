/*
 * Opens ResultInfoActivity with the title 文本 and the content hello 123, then checks its copy and
 * more buttons. Plain text shows in the text view while the URI view stays GONE. Copy fills the
 * clipboard, shows a toast and finishes the activity. More lists three share routes: item 1 mails,
 * item 2 sends SMS, and item 0 posts to Weibo after the authorize dialog.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;

import com.sina.weibo.WeiboClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ResultInfoTest extends AppTest {

    private ResultInfoActivity result() {
        return open(ResultInfoActivity.class, new Intent(app, ResultInfoActivity.class)
                .putExtra("result_title", "文本").putExtra("result_content", "hello 123"));
    }

    @Test
    public void copyPutsContentOnClipboardAndCloses() {
        ResultInfoActivity result = result();
        TextView text = (TextView) result.findViewById(R.id.result_content_text);
        assertEquals("hello 123", text.getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.result_content_uri).getVisibility());
        result.copyButton.performClick();
        assertEquals("hello 123", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void moreOffersShareList() throws Exception {
        ResultInfoActivity result = result();
        result.moreButton.performClick();
        // more is clicked again before each choice, and each choice is checked through the intent
        // or toast it produces.
        assertEquals(3, dialog().getListView().getAdapter().getCount());
        shadowOf(dialog()).clickOnItem(1);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("hello 123", mail.getStringExtra(Intent.EXTRA_TEXT));
        result.moreButton.performClick();
        shadowOf(dialog()).clickOnItem(2);
        assertEquals("smsto:", next().getDataString());
        result.moreButton.performClick();
        shadowOf(dialog()).clickOnItem(0);
        // 允许 hands a token on, so the post succeeds; with no image WeiboClient.post appends just
        // the text plus a newline, giving hello 123\n.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("hello 123\n", file(WeiboClient.POSTS_FILE));
    }
}
