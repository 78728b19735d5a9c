/*
 * Serves both buttons of ResultInfoActivity, told apart by object identity. Copy puts the content
 * on the clipboard, shows a toast and closes the screen; more opens a dialog listing the share
 * targets from menu_share_arr.
 */
package cn.norrotia.barcode.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.adapter.ShareListAdapter;

import java.util.Arrays;

class ResultButtonListener implements View.OnClickListener {

	final ResultInfoActivity activity;

	ResultButtonListener(ResultInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.copyButton) {
			ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
			clipboardManager.setText(activity.content);
			Toast.makeText(activity, "内容已复制到粘贴板", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (v == activity.moreButton) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			String[] shares = activity.getResources().getStringArray(R.array.menu_share_arr);
			// ShareDialogListener acts on the chosen row index, so the order of menu_share_arr
			// must match its cases 0 to 2.
			builder.setAdapter(new ShareListAdapter(activity, Arrays.asList(shares)), new ShareDialogListener(this));
			builder.create().show();
		}
	}
}
