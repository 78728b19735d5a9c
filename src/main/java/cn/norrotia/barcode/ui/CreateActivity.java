/*
 * Runs the create tab: a radio group picks one of six types, each with its own form, and
 * composeContent turns the visible form into the code text. CreateTypeCheckedListener walks the
 * two id arrays to show one form, and CreateButtonListener calls composeContent on each tap.
 */
package cn.norrotia.barcode.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.norrotia.barcode.R;

/**
 * Create tab. The chosen type shows its form; the create button composes the content in the form
 * that CreateCodeDetailActivity parses and opens the QR image of it.
 */
public class CreateActivity extends BaseActivity {

	/**
	 * Index i here must match index i in FORM_IDS, so a new type has to be added to both arrays at
	 * the same position.
	 */
	static final int[] TYPE_IDS = { R.id.create_type_text, R.id.create_type_url, R.id.create_type_tel,
			R.id.create_type_sms, R.id.create_type_email, R.id.create_type_vcard };
	static final int[] FORM_IDS = { R.id.in_create_text, R.id.in_create_url, R.id.in_create_tel,
			R.id.in_create_sms, R.id.in_create_email, R.id.in_create_vcard };

	RadioGroup typeGroup;
	private Button createButton;

	@Override
	protected int getLayoutId() {
		return R.layout.create;
	}

	@Override
	protected void initViews() {
		typeGroup = (RadioGroup) findViewById(R.id.create_type);
		createButton = (Button) findViewById(R.id.btn_create);
		// The insert-contact button of the shared phone form belongs to the code info screen.
		findViewById(R.id.btn_contact).setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.tab_create);
	}

	@Override
	protected void bindListeners() {
		typeGroup.setOnCheckedChangeListener(new CreateTypeCheckedListener(this));
		createButton.setOnClickListener(new CreateButtonListener(this));
		typeGroup.check(R.id.create_type_text);
	}

	private String field(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	/**
	 * The content of the shown form, or null when its main field is empty.
	 */
	String composeContent() {
		String main;
		String content;
		// Any id outside the five cases, including the text type, falls to default and uses the
		// text field as it is.
		switch (typeGroup.getCheckedRadioButtonId()) {
		case R.id.create_type_url:
			main = field(R.id.create_url_et);
			content = "urlto:" + main;
			break;
		case R.id.create_type_tel:
			main = field(R.id.create_tel_et);
			content = "tel:" + main;
			break;
		case R.id.create_type_sms:
			main = field(R.id.create_sms_et_1);
			// Number and body are joined by colons: 10086 and hi give smsto:10086:hi, the form
			// that CreateCodeDetailActivity splits back.
			content = "smsto:" + main + ":" + field(R.id.create_sms_et_2);
			break;
		case R.id.create_type_email:
			main = field(R.id.create_email_et_1);
			content = "mailto:" + main + ":" + field(R.id.create_email_et_2) + ":" + field(R.id.create_email_et_3);
			break;
		case R.id.create_type_vcard:
			main = field(R.id.create_vcard_et_1);
			// Each of the nine fields fills one vCard line; an empty field still leaves its line,
			// with nothing after the label.
			content = "BEGIN:VCARD\nVERSION:3.0\nN:" + main + "\nORG:" + field(R.id.create_vcard_et_2)
					+ "\nTITLE:" + field(R.id.create_vcard_et_3) + "\nTEL;WORK;VOICE:" + field(R.id.create_vcard_et_4)
					+ "\nTEL;CELL;VOICE:" + field(R.id.create_vcard_et_5) + "\nADR;WORK:" + field(R.id.create_vcard_et_6)
					+ "\nEMAIL;PREF;INTERNET:" + field(R.id.create_vcard_et_7) + "\nURL:" + field(R.id.create_vcard_et_8)
					+ "\nNOTE:" + field(R.id.create_vcard_et_9) + "\nEND:VCARD";
			break;
		default:
			main = field(R.id.create_text_et);
			content = main;
			break;
		}
		// Only the main field decides. An SMS with a body but no number returns null, while empty
		// secondary fields pass.
		return TextUtils.isEmpty(main) ? null : content;
	}
}
