package cn.norrotia.barcode.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

class LoadingDelayRunnable implements Runnable {

	final LoadingActivity activity;

	LoadingDelayRunnable(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The intro pages open on the first start only; every later start goes to the main tabs.
		SharedPreferences prefs = activity.getSharedPreferences("loading", Context.MODE_PRIVATE);
		boolean firstStart = prefs.getBoolean("first_start", true);
		if (firstStart) {
			prefs.edit().putBoolean("first_start", false).commit();
		}
		activity.startActivity(new Intent(activity, firstStart ? FirstEnter.class : MainActivity.class));
		activity.finish();
	}
}
