/*
 * Lets the user share a recommendation. The text is built from the setting_fr format string filled
 * with a fixed link and shown in an editable field, and the next button, relabelled share, opens
 * the share dialog.
 */
package cn.norrotia.barcode.ui;

import android.view.View;
import android.widget.EditText;

import cn.norrotia.barcode.R;

import java.util.Formatter;

public class ShareActivity extends BaseActivity {

	private static final String TAG = ShareActivity.class.getSimpleName();

	private EditText contentEdit;
	String shareText;

	@Override
	protected int getLayoutId() {
		return R.layout.share;
	}

	@Override
	protected void initViews() {
		contentEdit = (EditText) findViewById(R.id.share_content);
	}

	@Override
	protected void initData() {
		String shareHint = getString(R.string.setting_friend);
		shareText = new Formatter().format(shareHint, "http://www.appchina.com/app/cn.norrotia.barcode").toString();

		contentEdit.setText(shareText);
		titleView.setText(R.string.tab_share);
		prevButton.setText(R.string.back);
		prevButton.setVisibility(View.VISIBLE);

		nextButton.setText(R.string.share);
		nextButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void bindListeners() {
		// This replaces the listener that initTopBar set, so next no longer closes the screen.
		// ShareButtonListener sends shareText, the built text, not what the user typed.
		nextButton.setOnClickListener(new ShareButtonListener(this));
	}
}
