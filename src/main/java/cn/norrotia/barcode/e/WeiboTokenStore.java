/*
 * Reads, writes and removes one string under a single key of a private preferences file. A missing
 * key reads as null, which is what ShareManager.isAuthorized tests.
 */
package cn.norrotia.barcode.e;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Weibo access token in SharedPreferences.
 */
public class WeiboTokenStore {
	private static final String PREFS = "weibo";
	private static final String KEY_TOKEN = "token";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getToken(Context context) {
		return prefs(context).getString(KEY_TOKEN, null);
	}

	public static void saveToken(Context context, String token) {
		// commit writes before it returns, so a getToken call right after sees the new value.
		prefs(context).edit().putString(KEY_TOKEN, token).commit();
	}

	public static void clearToken(Context context) {
		prefs(context).edit().remove(KEY_TOKEN).commit();
	}
}
