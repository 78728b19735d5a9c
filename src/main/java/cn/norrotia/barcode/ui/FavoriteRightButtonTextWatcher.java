package cn.norrotia.barcode.ui;

import android.text.Editable;
import android.text.TextWatcher;

class FavoriteRightButtonTextWatcher implements TextWatcher {

	final FavoriteActivity activity;

	FavoriteRightButtonTextWatcher(FavoriteActivity activity) {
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
		// The Edit/Cancel label changed with the mode: redraw so the selection marks show or hide.
		activity.adapter.notifyDataSetChanged();
	}
}
