/*
 * Drives DetailActivity for one saved history row. Each test stores a row, looks up its id by
 * content, and opens the activity with that id and a back label. It then clicks the buttons and
 * checks the views, the database, the clipboard, toasts, the share dialog and the intents started.
 * The stored type decides the label and what Open does: type 1 shows as 超链接 and opens a view
 * intent, while type 0 dials only when the text is all digits.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;
import cn.norrotia.barcode.db.HistoryDao;
import cn.norrotia.barcode.model.HistoryItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppTest {

    /**
     * The row is stored first because the activity is opened by database id, not by content;
     * get(0) takes the first match, so each test uses a code no other row contains.
     */
    private DetailActivity detail(int type, String code) {
        row(type, code, 0, "2026-01-01 10:00:00");
        int id = ((HistoryItem) new HistoryDao(app).searchByCode(code).get(0)).getId();
        // The back extra becomes the text of btn_prev, as the first test checks.
        return open(DetailActivity.class, new Intent(app, DetailActivity.class).putExtra("id", id).putExtra("back", "历史"));
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsItemStarsCopiesOpensAndShares() {
        DetailActivity detail = detail(1, "http://x.example/p");
        assertEquals("超链接", text(detail, R.id.detail_type));
        assertEquals("http://x.example/p", text(detail, R.id.detail_text));
        // Only the date part of the stored time is shown: 2026-01-01 10:00:00 becomes 2026-01-01.
        assertEquals("2026-01-01", text(detail, R.id.item_createTime));
        assertEquals("历史", text(detail, R.id.btn_prev));

        ImageView star = (ImageView) detail.findViewById(R.id.item_favorite);
        star.performClick();
        // Drawable level 1 marks the starred state, and the click also writes the favorite flag,
        // so the dao then finds exactly one favorite.
        assertEquals(1, star.getDrawable().getLevel());
        assertEquals(1, new HistoryDao(app).findFavorites().size());

        detail.findViewById(R.id.btn_copy).performClick();
        assertEquals("http://x.example/p", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.btn_open).performClick();
        // next() is read right after each click, so each assertion checks the intent that click
        // started; it gives null when nothing was started, as the second test relies on.
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://x.example/p", view.getDataString());

        detail.findViewById(R.id.btn_itself).performClick();
        Intent itself = next();
        // The itself button opens CreateCodeDetailActivity with the content as its code extra, and
        // the more button starts a page with isShowCode set to true.
        assertEquals(CreateCodeDetailActivity.class.getName(), itself.getComponent().getClassName());
        assertEquals("http://x.example/p", itself.getStringExtra("code"));
        detail.findViewById(R.id.btn_more).performClick();
        assertTrue(next().getBooleanExtra("isShowCode", false));

        detail.findViewById(R.id.btn_next).performClick();
        // btn_next opens a dialog that lists three entries.
        assertEquals(3, dialog().getListView().getAdapter().getCount());
        // With a null intent no id reaches the activity, and btn_next ends up disabled.
        assertFalse(open(DetailActivity.class, null).findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void openDialsAllDigitTextOnly() {
        // 12345 is all digits, so Open starts ACTION_DIAL with tel:12345; 123-45 holds a dash, so
        // Open starts nothing and next() is null.
        detail(0, "12345").findViewById(R.id.btn_open).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
        detail(0, "123-45").findViewById(R.id.btn_open).performClick();
        assertNull(next());
    }
}
