/*
 * Checks the history and favorite tabs, reached through tab(), against rows stored with a content,
 * a favorite flag and a time. The lists show the newest row first and filter as the search text
 * changes. Clicking a row opens DetailActivity with the row id and a back label naming the tab,
 * and tapping the star marks a row as a favorite. editDeletesSelected runs the edit flow shared by
 * both tabs: entering edit mode, selecting rows, deleting them from the popup, and leaving by back
 * or by the button. Its favorite argument decides whether the rows belong in the favorite tab.
 */
package cn.norrotia.barcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.R;
import cn.norrotia.barcode.db.HistoryDao;
import cn.norrotia.barcode.model.HistoryItem;

import org.junit.Test;

public class HistoryTabTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsNewestFirstSearchesOpensAndStars() {
        row(0, "first text", 0, "2026-01-01 10:00:00");
        row(1, "http://b.example", 0, "2026-01-02 10:00:00");
        // The rows are stored before the tab is fetched; editDeletesSelected stores them
        // afterwards and therefore calls onResume to reload the list.
        HistoryActivity history = (HistoryActivity) tab(R.id.rbtn_history);
        ListView list = (ListView) history.findViewById(R.id.history_lv);
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 holds the 2026-01-02 link, the later of the two times, which shows the
        // newest-first order; its type 1 is labelled 超链接.
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("http://b.example", text(top, R.id.item_code));
        assertEquals("超链接", text(top, R.id.item_type));
        assertEquals("2026-01-02", text(top, R.id.item_createTime));
        ImageView star = (ImageView) top.findViewById(R.id.item_favorite);
        // Level 0 means the row is not starred. After the click the adapter's own item turns
        // favorite and the dao sees one favorite.
        assertEquals(0, star.getDrawable().getLevel());
        star.performClick();
        assertTrue(((HistoryItem) list.getAdapter().getItem(0)).isFavorite());
        assertEquals(1, new HistoryDao(app).findFavorites().size());

        ((EditText) history.findViewById(R.id.et_search)).setText("first");
        // Setting the search text filters at once, and only the row whose content matches first
        // stays.
        assertEquals(1, list.getAdapter().getCount());
        clickItem(list, 0);
        Intent detail = next();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id extra is resolved back through the dao to prove it names the clicked row.
        assertEquals("first text", new HistoryDao(app).findById(detail.getIntExtra("id", 0)).getContent());
        assertEquals("历史", detail.getStringExtra("back"));
    }

    @Test
    public void historyEditDeletesSelectedAndBackOrCancelLeave() {
        // With favorite flag 0 the three rows belong to history.
        editDeletesSelected((BaseActivity) tab(R.id.rbtn_history), R.id.history_lv, 0);
    }

    @Test
    public void favoriteListsOnlyStarredAndEditDeletes() {
        // This unstarred row must stay out of the favorite tab: the shared flow expects exactly
        // its three starred rows there, and searching for not then finds nothing.
        row(0, "not starred", 0, "2026-01-04 10:00:00");
        FavoriteActivity favorite = (FavoriteActivity) editDeletesSelected((BaseActivity) tab(R.id.rbtn_favorite), R.id.favorite_lv, 1);
        ListView list = (ListView) favorite.findViewById(R.id.favorite_lv);
        ((EditText) favorite.findViewById(R.id.et_search)).setText("not");
        assertEquals(0, list.getAdapter().getCount());
        ((EditText) favorite.findViewById(R.id.et_search)).setText("b");
        // After the flow only b is left, so searching b puts it at position 0, and a detail page
        // opened from this tab gets the back label 收藏.
        clickItem(list, 0);
        assertEquals("收藏", next().getStringExtra("back"));
    }

    /**
     * Stores a, b and c one day apart, so the list order is c, b, a, and returns the same tab so
     * the caller can keep testing it.
     */
    private BaseActivity editDeletesSelected(BaseActivity tab, int listId, int favorite) {
        row(0, "a", favorite, "2026-01-01 10:00:00");
        row(0, "b", favorite, "2026-01-02 10:00:00");
        row(0, "c", favorite, "2026-01-03 10:00:00");
        // The rows were stored after the tab was created, so onResume is needed for the list to
        // show them.
        tab.onResume();
        ListView list = (ListView) tab.findViewById(listId);
        assertEquals(3, list.getAdapter().getCount());
        Button edit = (Button) tab.findViewById(R.id.btn_next);
        edit.performClick();
        // Edit mode relabels the button 取消 and makes each row's selection mark visible.
        assertEquals("取消", edit.getText().toString());
        View mark = list.getAdapter().getView(0, null, list).findViewById(R.id.item_selected);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // Positions 0 and 2 are c and a in newest-first order, so b is the row that survives the
        // delete.
        clickItem(list, 0);
        clickItem(list, 2);
        // Selection mark level 1 shows the row at position 0 is selected, read from a freshly
        // built row view.
        assertEquals(1, ((ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_selected)).getDrawable().getLevel());
        // Each tab keeps its own popupWindow field, so the activity type decides which field is
        // read.
        PopupWindow popup = tab instanceof HistoryActivity ? ((HistoryActivity) tab).popupWindow : ((FavoriteActivity) tab).popupWindow;
        assertTrue(popup.isShowing());
        Button delete = (Button) popup.getContentView().findViewById(R.id.btn_delete);
        // The delete label counts the selection: two rows give 删除(2).
        assertEquals("删除(2)", delete.getText().toString());
        delete.performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("b", ((HistoryItem) list.getAdapter().getItem(0)).getContent());
        // The delete removes the rows from the database as well, so c can no longer be found, and
        // it leaves the delete button disabled.
        assertEquals(0, new HistoryDao(app).searchByCode("c").size());
        assertFalse(delete.isEnabled());

        // Back in edit mode is consumed (returns true) and leaves edit mode: the label returns to
        // 编辑 and the popup hides.
        assertTrue(tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("编辑", edit.getText().toString());
        assertFalse(popup.isShowing());
        // Two clicks enter and then leave edit mode, and leaving sets the selection marks to GONE.
        edit.performClick();
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.item_selected).getVisibility());
        return tab;
    }
}
