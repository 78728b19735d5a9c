/*
 * Opens the ZXing scanner screen, CaptureActivity, when the bound view is tapped, using the main
 * activity's context field for the intent.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

class BarcodeButtonClickListener implements View.OnClickListener {

	final MainActivity activity;

	BarcodeButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, CaptureActivity.class));
	}
}
