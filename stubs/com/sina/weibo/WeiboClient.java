package com.sina.weibo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.UUID;

/**
 * Stand-in for the Weibo sign-in and posting service, which can't be reached here. Authorizing asks
 * the user in a plain dialog (允许 hands a new token on, 拒绝 hands on null); posting with a token
 * appends the post to weibo_posts.txt in the app's files folder.
 */
public class WeiboClient {
	public static final String POSTS_FILE = "weibo_posts.txt";

	public interface AuthListener {
		void onAuthorized(String token);
	}

	public static void authorize(Context context, final AuthListener listener) {
		new AlertDialog.Builder(context).setTitle("新浪微博授权").setMessage("允许本应用使用你的微博账号分享吗？")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onAuthorized(UUID.randomUUID().toString());
					}
				}).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onAuthorized(null);
					}
				}).create().show();
	}

	public static boolean post(Context context, String token, String text, Bitmap image) {
		if (token == null || token.length() == 0) {
			return false;
		}
		String line = text + (image == null ? "" : " [图片 " + image.getWidth() + "x" + image.getHeight() + "]");
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), POSTS_FILE), true), "UTF-8")) {
			writer.write(line + "\n");
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
