/*
 * Keeps the create tab's forms in step with the chosen type radio.
 */
package cn.norrotia.barcode.ui;

import android.view.View;
import android.widget.RadioGroup;

class CreateTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final CreateActivity activity;

	CreateTypeCheckedListener(CreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the form of the chosen type shows.
		for (int i = 0; i < CreateActivity.TYPE_IDS.length; i++) {
			// Walks the parallel arrays of CreateActivity, so each FORM_IDS entry is shown or
			// hidden by the TYPE_IDS entry at the same index.
			activity.findViewById(CreateActivity.FORM_IDS[i]).setVisibility(CreateActivity.TYPE_IDS[i] == checkedId ? View.VISIBLE : View.GONE);
		}
	}
}
