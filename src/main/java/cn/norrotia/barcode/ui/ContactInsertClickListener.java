/*
 * Opens the system insert-contact screen with the phone number prefilled from the given EditText.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

class ContactInsertClickListener implements View.OnClickListener {

	final CreateCodeDetailActivity activity;
	final EditText telEdit;

	ContactInsertClickListener(CreateCodeDetailActivity activity, EditText telEdit) {
		this.activity = activity;
		this.telEdit = telEdit;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		// The number is read at tap time, not at construction, so edits made after binding are
		// carried. An empty field passes an empty string.
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, telEdit.getText().toString());
		activity.startActivity(intent);
	}
}
