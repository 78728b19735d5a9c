/*
 * Handles a tap in the share list. Position 0 posts through ShareManager; the other positions
 * start a system send activity built from the text, or from the image written to a PNG file.
 */
package cn.norrotia.barcode.d;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.norrotia.barcode.e.ShareManager;

import java.io.File;
import java.io.FileOutputStream;

class ShareItemListener implements DialogInterface.OnClickListener {
	static final String SUBJECT = "分享二维码";

	final Activity activity;
	final String text;
	final Bitmap image;

	ShareItemListener(Activity activity, String text, Bitmap image) {
		this.activity = activity;
		this.text = text;
		this.image = image;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Weibo takes the text as the post, and falls back to SUBJECT for an image share, where
		// text is null.
		if (which == 0) {
			new ShareManager(activity).share(text == null ? SUBJECT : text, image, new ShareResultToast(activity));
			return;
		}
		Intent intent;
		try {
			if (image == null) {
				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(which == 1 ? "mailto:" : "smsto:"));
				intent.putExtra(which == 1 ? Intent.EXTRA_TEXT : "sms_body", text);
			} else {
				// The QR image goes along as a PNG file.
				File file = new File(activity.getExternalCacheDir(), "qrcode.png");
				FileOutputStream out = new FileOutputStream(file);
				image.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				intent = new Intent(Intent.ACTION_SEND).setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			}
			// Only the e-mail target gets a subject. An image sent from position 2 goes out with
			// the same PNG intent, minus the subject.
			if (which == 1) {
				intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
			}
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
