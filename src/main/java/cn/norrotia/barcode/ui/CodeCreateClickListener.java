/*
 * Opens CreateCodeDetailActivity with the detail screen's current barcode content under the extra
 * key code.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class CodeCreateClickListener implements View.OnClickListener {
	final DetailActivity activity;

	CodeCreateClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String code = this.activity.barcode.getContent();
		// Null or empty content opens nothing, so the create screen never receives a blank code.
		if (!TextUtils.isEmpty(code))
			this.activity.startActivity(new Intent(this.activity.context, CreateCodeDetailActivity.class).putExtra("code", code));
	}
}
