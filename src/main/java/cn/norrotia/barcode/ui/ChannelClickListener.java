/*
 * On tap, reads the UMENG_CHANNEL entry from the app's manifest metadata and shows it in the given
 * text view after a fixed label.
 */
package cn.norrotia.barcode.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.view.View;
import android.widget.TextView;

class ChannelClickListener implements View.OnClickListener {

	final SettingAboutActivity activity;
	final TextView view;

	ChannelClickListener(SettingAboutActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		String channelString;
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);

			channelString = info.metaData.getString("UMENG_CHANNEL");
			view.setText("渠道:" + channelString);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

	}
}
