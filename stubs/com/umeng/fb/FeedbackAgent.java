package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Stand-in for the feedback service, which can't be reached here. startFeedbackActivity() opens
 * the conversation: a dialog with a text box whose 发送 appends the text to feedback.txt in the
 * app's files folder, in place of the server.
 */
public class FeedbackAgent {
	public static final String FEEDBACK_FILE = "feedback.txt";
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	/** Syncs the replies from the server: there is none here, so nothing comes. */
	public void sync() {
	}

	public void startFeedbackActivity() {
		final EditText input = new EditText(context);
		input.setHint("请输入您的意见和建议");
		new AlertDialog.Builder(context).setTitle("意见反馈").setView(input)
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						save(input.getText().toString());
					}
				}).setNegativeButton("取消", null).create().show();
	}

	private void save(String text) {
		if (text.trim().length() == 0) {
			return;
		}
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), FEEDBACK_FILE), true), "UTF-8")) {
			writer.write(text + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
