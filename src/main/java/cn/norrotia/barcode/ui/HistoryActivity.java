/*
 * Lists every saved code, with a search box and an edit mode for deleting selected entries. It
 * follows the same flow as the favorites screen but covers all history records. The top button
 * toggles editMode: entering shows a bottom popup with a counting delete button, and leaving
 * dismisses it, clears the selection and resets that button. The list reloads on each resume,
 * either from a code search or from the full history.
 */
package cn.norrotia.barcode.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.adapter.BarcodeAdapter;
import cn.norrotia.barcode.db.HistoryDao;

public class HistoryActivity extends BaseActivity {
    private static final String TAG = HistoryActivity.class.getSimpleName();

    private ListView listView;
    private EditText searchEdit;
    private TextView emptyView;
    private HistoryDao barcodeDao;

    BarcodeAdapter adapter;
    PopupWindow popupWindow;
    private View popupView;
    private Button deleteButton;

    /**
     * Toggled by the top button and cleared by the back key; isEditMode exposes it.
     */
    boolean editMode = false;

    /**
     * Leaving restores the edit label, dismisses a showing popup, clears the adapter selection and
     * resets the delete button. Entering only relabels the button and shows the popup.
     */
    private void setEditMode(boolean enable) {
        if (!enable) {
            nextButton.setText(R.string.edit);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            adapter.clearSelection();
            updateDeleteButton();
        } else {
            nextButton.setText(R.string.cancel);
            showPopup();
        }
    }

    /**
     * Searches records by code when the box has text; otherwise it loads all history.
     */
    final void refreshData() {
        String keyWord = searchEdit.getEditableText().toString();
        if (!TextUtils.isEmpty(keyWord)) {
            adapter.setData(barcodeDao
                    .searchByCode(keyWord));
        } else {
            adapter.setData(barcodeDao.findAll());
        }
    }

    private void showPopup() {
        popupWindow.showAtLocation((View) findViewById(R.id.history_ll),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * The label shows the selected count: with 2 selected, delete_selected is formatted with 2. A
     * count of zero disables the button.
     */
    final void updateDeleteButton() {
        if (adapter.getSelectedIds().size() > 0) {
            deleteButton.setEnabled(true);
            deleteButton.setText(String.format(
                    getString(R.string.delete_selected),
                    adapter.getSelectedIds().size()));
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setText(R.string.delete);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history;
    }

    @Override
    protected void initViews() {
        // The title and top button are looked up again here, so this screen holds its own
        // references to them.
        titleView = (TextView) findViewById(R.id.topbar_title);
        searchEdit = (EditText) findViewById(R.id.et_search);
        listView = (ListView) findViewById(R.id.history_lv);
        emptyView = (TextView) findViewById(R.id.history_empty);
        nextButton = (Button) findViewById(R.id.btn_next);
        // Making the button focusable and requesting focus gives it the initial focus instead of
        // the search field.
        nextButton.setFocusableInTouchMode(true);
        nextButton.setFocusable(true);
        nextButton.requestFocus();

        // The popup and delete button are built during view setup; bindListeners attaches to both,
        // so they must exist by then.
        popupView = LayoutInflater.from(this).inflate(
                R.layout.delete, null);
        deleteButton = (Button) popupView
                .findViewById(R.id.btn_delete);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Full width and one ninth of the display height, so a display 1280 pixels tall gives a
        // 142 pixel bar.
        popupWindow = new PopupWindow(popupView, width, height / 9);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.tab_history);
        nextButton.setText(R.string.edit);
        nextButton.setVisibility(View.VISIBLE);
        searchEdit.setHint(R.string.history_search_hint);
        barcodeDao = new HistoryDao(context);
        adapter = new BarcodeAdapter(this, barcodeDao.findAll());
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void bindListeners() {
        // The top button's text changes with edit mode, and this watcher is told of each change.
        nextButton.addTextChangedListener(new HistoryRightButtonTextWatcher(this));
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
        searchEdit.addTextChangedListener(new HistorySearchTextWatcher(this));
        popupWindow.setOnDismissListener(new HistoryPopupDismissListener(this));
        deleteButton.setOnClickListener(new HistoryDeleteClickListener(this));
    }

    @Override
    protected void onNextClick() {
        editMode = !editMode;
        setEditMode(editMode);
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back closes edit mode and consumes the key; otherwise the default handling applies.
        if (editMode && keyCode == KeyEvent.KEYCODE_BACK) {
            editMode = false;
            setEditMode(editMode);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        // Reloading on resume shows database changes made while the screen was away, while keeping
        // the current search text.
        super.onResume();
        refreshData();
    }

}
