/*
 * Base for the app's screens. onCreate sets the layout a subclass names, wires the shared top bar,
 * then calls the subclass hooks initViews, initData and bindListeners in that order. Taps on the
 * top bar's prev and next buttons go through onClick to onPrevClick and onNextClick, and both
 * close the screen by default. Opening and closing screens play fixed slide animations, pause and
 * resume are reported to the analytics agent, and key presses go to a hosting MainActivity when
 * there is one.
 */
package cn.norrotia.barcode.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.norrotia.barcode.R;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

	private static final String TAG = BaseActivity.class.getSimpleName();
	protected Context context;
	protected Button prevButton;
	protected TextView titleView;
	protected Button nextButton;

	protected void initTopBar() {
		titleView = (TextView) findViewById(R.id.topbar_title);
		prevButton = (Button) findViewById(R.id.btn_prev);
		nextButton = (Button) findViewById(R.id.btn_next);
		// A layout may leave out either button; the field then stays null and gets no listener.
		if (prevButton != null) {
			prevButton.setOnClickListener(this);
		}
		if (nextButton != null) {
			nextButton.setOnClickListener(this);
		}
	}

	protected abstract int getLayoutId();

	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void bindListeners();

	protected void onPrevClick() {
		finish();
	};
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	protected void onNextClick() {
		finish();
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_prev:
			onPrevClick();
			break;
		case R.id.btn_next:
			onNextClick();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// An exception from any hook is only logged, so the later hooks are skipped and the screen
		// stays open half set up.
		try {
			setContentView(getLayoutId());
			initTopBar();
			initViews();
			initData();
			bindListeners();
		} catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A non-null parent means this screen is embedded; when that parent is MainActivity, its
		// answer decides the key.
		return getParent() != null && getParent() instanceof MainActivity ? getParent().onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
