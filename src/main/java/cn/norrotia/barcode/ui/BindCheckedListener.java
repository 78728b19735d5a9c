/*
 * Reacts to the Weibo bind switch. Turning it off clears the stored token at once; turning it on
 * starts authorization, and WeiboBindResultListener then sets the switch to the outcome.
 */
package cn.norrotia.barcode.ui;

import android.widget.CompoundButton;

import cn.norrotia.barcode.e.WeiboTokenStore;

class BindCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final SettingBindActivity activity;

	BindCheckedListener(SettingBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(!isChecked){
			WeiboTokenStore.clearToken(activity.context);
		}else{
			activity.bindManager.authorize(new WeiboBindResultListener(this));
		}
	}
}
