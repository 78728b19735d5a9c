/*
 * Screen with one switch for Weibo binding. Its starting state comes from
 * ShareManager.isAuthorized, and the listener set in bindListeners keeps the stored token and the
 * switch in step with user changes.
 */
package cn.norrotia.barcode.ui;

import android.view.View;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.e.ShareManager;
import cn.norrotia.barcode.view.Switch;

public class SettingBindActivity extends BaseActivity {

	private static final String TAG = SettingBindActivity.class.getSimpleName();
	Switch weiboSwitch;
	ShareManager bindManager;

	@Override
	protected int getLayoutId() {
		return R.layout.setting_bind;
	}

	@Override
	protected void initViews() {
		weiboSwitch = (Switch) findViewById(R.id.setting_bind_weibo);
		
		bindManager = new ShareManager(context);
		boolean authorized = bindManager.isAuthorized();

		// Setting the state before bindListeners adds the listener means this starting state
		// triggers no authorization or token clearing.
		weiboSwitch.setChecked(authorized);
	}

	@Override
	protected void initData() {
		titleView.setText(getIntent().getStringExtra("title"));
		prevButton.setText(R.string.back);
		prevButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void bindListeners() {
		weiboSwitch.setOnCheckedChangeListener(new BindCheckedListener(this));
	}

}
