/*
 * Static help screen whose content lives in its layout. initData only sets the top bar title from
 * the title extra and shows the back button, which closes the screen through the base class.
 */
package cn.norrotia.barcode.ui;

import android.view.View;

import cn.norrotia.barcode.R;

public class SettingHelpActivity extends BaseActivity {

	private static final String TAG = SettingHelpActivity.class.getSimpleName();

	@Override
	protected int getLayoutId() {
		return R.layout.setting_help;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		titleView.setText(getIntent().getStringExtra("title"));
		prevButton.setText(R.string.back);
		prevButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void bindListeners() {

	}

}
