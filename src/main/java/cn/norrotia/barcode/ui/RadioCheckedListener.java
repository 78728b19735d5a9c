/*
 * Maps MainActivity's bottom radio buttons to tabs by tag. Create, history, favorite and setting
 * switch the tab host, while the barcode button starts CaptureActivity as its own screen.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.widget.RadioGroup;

import cn.norrotia.barcode.R;

import com.google.zxing.client.android.CaptureActivity;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	RadioCheckedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rbtn_create:
			activity.tabHost.setCurrentTabByTag("Create");
			break;
		case R.id.rbtn_history:
			activity.tabHost.setCurrentTabByTag("History");
			break;
		case R.id.rbtn_favorite:
			activity.tabHost.setCurrentTabByTag("Favorite");
			break;
		case R.id.rbtn_barcode:

			Intent intent = new Intent(activity.context, CaptureActivity.class);
			activity.startActivity(intent);

			break;
		case R.id.rbtn_setting:
			activity.tabHost.setCurrentTabByTag("Setting");
			break;
		}
		// After every change, capturing records whether the tab host's current activity is a
		// CaptureActivity. The barcode case changes no tab.
		activity.capturing = activity.getCurrentActivity() instanceof CaptureActivity;
	}
}
