/*
 * Receives the authorization outcome and sets the bind switch to it, so a false result turns the
 * switch back off.
 */
package cn.norrotia.barcode.ui;

import cn.norrotia.barcode.e.ShareCallback;

class WeiboBindResultListener implements ShareCallback {

	final BindCheckedListener listener;

	WeiboBindResultListener(BindCheckedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(boolean result) {
		listener.activity.weiboSwitch.setChecked(result);
	}
}
