/*
 * Shows one saved code record: its type label, favorite state, creation time and content. It wires
 * copy, open, show-code, create-code and share actions to that record. The record comes from a
 * serialized "Barcode" extra or, failing that, from a database lookup by the "id" extra. With no
 * extras at all, every action button is disabled.
 */
package cn.norrotia.barcode.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.db.HistoryDao;
import cn.norrotia.barcode.model.HistoryItem;
import cn.norrotia.barcode.d.ShareDialogs;

public class DetailActivity extends BaseActivity {

    private TextView typeView;
    private TextView textView;
    private Button itselfButton;
    private Button moreButton;
    private Button openButton;
    private Button copyButton;
    String tag = "DetailFragment";
    ImageView favoriteIcon;
    /**
     * Data access object created in initViews; it is used here only when no serialized record was
     * passed.
     */
    HistoryDao barcodeDao;
    HistoryItem barcode;

    @Override
    protected int getLayoutId() {
        return R.layout.detail;
    }

    @Override
    protected void initViews() {
        typeView = (TextView) findViewById(R.id.detail_type);
        textView = (TextView) findViewById(R.id.detail_text);
        copyButton = (Button) findViewById(R.id.btn_copy);
        moreButton = (Button) findViewById(R.id.btn_more);
        openButton = (Button) findViewById(R.id.btn_open);
        itselfButton = (Button) findViewById(R.id.btn_itself);
        favoriteIcon = (ImageView) findViewById(R.id.item_favorite);
        barcodeDao = new HistoryDao(context);
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.tab_detail);
        prevButton.setVisibility(View.VISIBLE);
        nextButton.setText(R.string.share);
        nextButton.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A serialized record takes precedence, and the id lookup runs only when it is absent.
            barcode = (HistoryItem) bundle
                    .getSerializable("Barcode");
            if (barcode == null) {
                barcode = barcodeDao.findById(bundle.getInt("id"));
            }
            // The back button label is whatever text the caller passed as "back".
            prevButton.setText(bundle.getString("back"));
            switch (barcode.getType()) {
                case TYPE_TEXT:
                    typeView.setText(R.string.type_text);
                    break;
                case TYPE_URL:
                    typeView.setText(R.string.type_url);
                    break;
                // Types other than text and URL leave the type label as the layout defines it.
                default:
                    break;
            }
            // Image level 1 draws the favorite state and level 0 the plain one.
            favoriteIcon.setImageLevel(barcode.isFavorite() ? 1 : 0);
            favoriteIcon.setOnClickListener(new FavoriteToggleListener(this));
            TextView createTimeView = (TextView) findViewById(R.id.item_createTime);
            // Only the part of the creation time before the first space is shown.
            createTimeView.setText(String.valueOf(barcode.getCreateTime())
                    .split(" ")[0]);
            textView.setText(barcode.getContent());
        } else {
            // With no extras there is no record, so disabling the share button also keeps
            // onNextClick from reaching a null record.
            copyButton.setEnabled(false);
            moreButton.setEnabled(false);
            openButton.setEnabled(false);
            itselfButton.setEnabled(false);
            nextButton.setEnabled(false);
        }
    }

    @Override
    protected void bindListeners() {
        // Each listener receives the activity so it can act on the loaded record and views.
        moreButton.setOnClickListener(new CodeShowClickListener(this));
        itselfButton.setOnClickListener(new CodeCreateClickListener(this));
        openButton.setOnClickListener(new ContentActionListener(this));
        copyButton.setOnClickListener(new CopyContentListener(this));
    }

    @Override
    protected void onNextClick() {
        ShareDialogs.showTextShareDialog(
                this, barcode.getContent());
    }

}
