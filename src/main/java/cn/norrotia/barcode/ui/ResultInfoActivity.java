/*
 * Shows a scan result whose title and text arrive as the extras result_title and result_content.
 * initData picks the display by title: the title 超链接 shows the content in the URI view and hides
 * the text view, and any other title does the reverse. The copy and more buttons share one
 * ResultButtonListener, which reads content and the buttons from this screen.
 */
package cn.norrotia.barcode.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.norrotia.barcode.R;

/**
 * Shows one scan result with copy and share actions. It uses its own title view
 * (resultTitleView), not the base class top bar.
 */
public class ResultInfoActivity extends BaseLoadingActivity {

	private static final String TAG = ResultInfoActivity.class.getSimpleName();
	private TextView resultTitleView;
	Button copyButton;
	Button moreButton;
	/**
	 * Read by ResultButtonListener and ShareDialogListener, so initData must set it before any
	 * button is tapped.
	 */
	String content;
	private final String shareMessage = "分享个应用给你哦，一起来玩吧。";
	private TextView contentUriView;
	private TextView contentTextView;

	@Override
	protected int getLayoutId() {
		return R.layout.scan_result_activity;
	}

	@Override
	protected void initViews() {
		resultTitleView = (TextView) findViewById(R.id.scan_result_title);
		contentUriView = (TextView) findViewById(R.id.result_content_uri);
		contentTextView = (TextView) findViewById(R.id.result_content_text);
		copyButton = (Button) findViewById(R.id.btn_copy);
		moreButton = (Button) findViewById(R.id.btn_more);
	}

	@Override
	protected void initData() {
		String title = getIntent().getStringExtra("result_title");
		content = getIntent().getStringExtra("result_content");
		resultTitleView.setText(title);
		if (title.equals("超链接")) {
			contentTextView.setVisibility(View.GONE);
			contentUriView.setVisibility(View.VISIBLE);
			contentUriView.setText(content);
		} else {
			contentUriView.setVisibility(View.GONE);
			contentTextView.setVisibility(View.VISIBLE);
			contentTextView.setText(content);
		}
	}

	@Override
	protected void bindListeners() {
		copyButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
	}

	/**
	 * A field initializer runs when the object is built, before onCreate, so bindListeners finds
	 * this listener set even though it is declared further down.
	 */
	View.OnClickListener clickListener = new ResultButtonListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
