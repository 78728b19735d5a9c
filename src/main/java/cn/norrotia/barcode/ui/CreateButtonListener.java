/*
 * Turns a tap on the create button into the QR screen, passing the composed content to
 * CreateCodeDetailActivity as the "code" extra.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.norrotia.barcode.R;

class CreateButtonListener implements View.OnClickListener {

	final CreateActivity activity;

	CreateButtonListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.composeContent();
		// A null result means the main field is empty, so a toast shows and nothing starts.
		if (content == null) {
			Toast.makeText(activity.context, R.string.create_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.startActivity(new Intent(activity.context, CreateCodeDetailActivity.class).putExtra("code", content));
	}
}
