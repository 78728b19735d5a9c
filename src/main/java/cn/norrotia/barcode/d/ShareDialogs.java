/*
 * Shows a list dialog of the share targets in menu_share_arr for either a text or a bitmap. Both
 * public entry points go through one builder, and a tap on a row reaches ShareItemListener with
 * its position as the target.
 */
package cn.norrotia.barcode.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.adapter.ShareListAdapter;

import java.util.Arrays;

/**
 * The share list over menu_share_arr: 0 Weibo, 1 e-mail, 2 SMS, for a text or a QR image.
 */
public class ShareDialogs {

	public static void showTextShareDialog(Activity activity, String text) {
		show(activity, text, null);
	}

	public static void showImageShareDialog(Activity activity, Bitmap image) {
		show(activity, null, image);
	}

	private static void show(Activity activity, String text, Bitmap image) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		String[] shares = activity.getResources().getStringArray(R.array.menu_share_arr);
		builder.setAdapter(new ShareListAdapter(activity, Arrays.asList(shares)), new ShareItemListener(activity, text, image));
		builder.create().show();
	}
}
