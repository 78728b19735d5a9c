/*
 * Opens CreateCodeDetailActivity with the barcode content and isShowCode set to true; unlike
 * CodeCreateClickListener, it does not skip empty content.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.view.View;

class CodeShowClickListener implements View.OnClickListener {
	final DetailActivity activity;

	CodeShowClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String code = activity.barcode.getContent();
		Intent intent = new Intent(this.activity.context, CreateCodeDetailActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("isShowCode", true);
		activity.context.startActivity(intent);
	}
}
