/*
 * About screen. It sets the top bar title from the title extra, shows the back button, and makes
 * the channel text view show the build channel when tapped.
 */
package cn.norrotia.barcode.ui;

import android.view.View;
import android.widget.TextView;

import cn.norrotia.barcode.R;

public class SettingAboutActivity extends BaseActivity{

	private static final String TAG = SettingAboutActivity.class.getSimpleName();
	
	@Override
	protected int getLayoutId() {
		return R.layout.setting_about;
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initData() {
		titleView.setText(getIntent().getStringExtra("title"));
		prevButton.setText(R.string.back);
		prevButton.setVisibility(View.VISIBLE);
		final TextView view = (TextView) findViewById(R.id.qudao);
		
		// The view is handed to the listener so a tap can rewrite its own text.
		view.setOnClickListener(new ChannelClickListener(this,view));
	}

	@Override
	protected void bindListeners() {
		
	}
}
