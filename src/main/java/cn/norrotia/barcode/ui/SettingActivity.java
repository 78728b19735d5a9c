/*
 * Settings tab screen. initViews finds six clickable rows and their title views, and initData
 * fills the top bar title and an info line holding the installed version name. bindListeners
 * points every row at onClick. onClick first lets the base class handle the top bar buttons, then
 * either starts the feedback flow directly or builds an intent for a detail screen. That intent
 * carries the row's visible title as the title extra, which the detail screen shows in its own top
 * bar; detail screens are started through the parent activity.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.view.View;
import android.widget.TextView;

import cn.norrotia.barcode.R;

import com.umeng.fb.FeedbackAgent;

import java.util.Formatter;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = SettingActivity.class.getSimpleName();

	/**
	 * Asks the package manager for this app's own package info and leaves the checked exception to
	 * initData.
	 */
	private String getVersionName() throws NameNotFoundException {
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
		return packInfo.versionName;
	}

	private TextView infoView;
	private View helpView;
	private View feedbackView;
	private View aboutView;
	private View statementView;
	private View bindView;
	private View friendView;

	private TextView helpTitleView;
	private TextView feedbackTitleView;
	private TextView aboutTitleView;
	private TextView statementTitleView;
	private TextView bindTitleView;
	private TextView friendTitleView;

	@Override
	protected int getLayoutId() {
		return R.layout.setting;
	}

	@Override
	protected void initViews() {
		infoView = (TextView) findViewById(R.id.setting_info);
		helpView = findViewById(R.id.setting_help);
		feedbackView = findViewById(R.id.setting_feeback);
		aboutView = findViewById(R.id.setting_about);
		statementView = findViewById(R.id.setting_statement);
		bindView = findViewById(R.id.setting_bind);
		friendView = findViewById(R.id.setting_friend);

		helpTitleView = (TextView) findViewById(R.id.setting_help_title);
		feedbackTitleView = (TextView) findViewById(R.id.setting_feeback_title);
		aboutTitleView = (TextView) findViewById(R.id.setting_about_title);
		statementTitleView = (TextView) findViewById(R.id.setting_statement_title);
		bindTitleView = (TextView) findViewById(R.id.setting_bind_title);
		friendTitleView = (TextView) findViewById(R.id.setting_friend_title);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.tab_setting);
		try {
			// setting_info is a format string with one placeholder filled by the version name. If
			// the lookup fails, the info line keeps its layout text.
			String infoStr = new Formatter().format(getString(R.string.setting_info), getVersionName()).toString();
			infoView.setText(infoStr);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void bindListeners() {
		helpView.setOnClickListener(this);
		feedbackView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		statementView.setOnClickListener(this);
		bindView.setOnClickListener(this);
		friendView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base onClick still handles the prev and next ids, so those buttons keep their close
		// behavior here.
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.setting_help:
			intent = new Intent(context, SettingHelpActivity.class);
			intent.putExtra("title", helpTitleView.getText().toString());
			break;
		case R.id.setting_feeback:
			// The feedback agent is built on the parent activity, syncs, then opens its own
			// screen. intent stays null, so nothing else starts.
			FeedbackAgent feedback = new FeedbackAgent(getParent());
			feedback.sync();
			feedback.startFeedbackActivity();
			break;
		case R.id.setting_about:
			intent = new Intent(context, SettingAboutActivity.class);
			intent.putExtra("title", aboutTitleView.getText().toString());

			break;
		case R.id.setting_statement:
			intent = new Intent(context, SettingStatementActivity.class);
			intent.putExtra("title", statementTitleView.getText().toString());

			break;
		case R.id.setting_bind:
			intent = new Intent(context, SettingBindActivity.class);
			intent.putExtra("title", bindTitleView.getText().toString());
			break;

		case R.id.setting_friend:
			intent = new Intent(context, ShareActivity.class);
			intent.putExtra("title", friendTitleView.getText().toString());
			break;
		}
		// Only rows that built an intent get here; top bar taps and feedback leave intent null.
		if (intent != null) {
			getParent().startActivity(intent);
		}
	}
}
