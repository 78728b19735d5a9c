/*
 * Reruns the favorites list through refreshData after every edit of the search text. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package cn.norrotia.barcode.ui;

import android.text.Editable;
import android.text.TextWatcher;

class FavoriteSearchTextWatcher implements TextWatcher {

	final FavoriteActivity activity;

	FavoriteSearchTextWatcher(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.refreshData();
	}
}
