/*
 * Shares to Weibo through WeiboClient and reads the token from WeiboTokenStore on each call
 * instead of keeping it.
 */
package cn.norrotia.barcode.e;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.WeiboClient;

/**
 * Weibo binding and posting. The token lives in WeiboTokenStore; sharing without one authorizes
 * first.
 */
public class ShareManager {
	final Context context;

	public ShareManager(Context context) {
		this.context = context;
	}

	public boolean isAuthorized() {
		return WeiboTokenStore.getToken(context) != null;
	}

	public void authorize(ShareCallback callback) {
		WeiboClient.authorize(context, new TokenListener(context, callback));
	}

	public void share(String text, Bitmap image, ShareCallback callback) {
		// With a stored token, the callback gets its result inside this call. Without one,
		// authorization runs first, and PostAfterAuthorize posts once TokenListener has saved the
		// token.
		if (isAuthorized()) {
			callback.onResult(post(text, image));
		} else {
			authorize(new PostAfterAuthorize(this, text, image, callback));
		}
	}

	boolean post(String text, Bitmap image) {
		return WeiboClient.post(context, WeiboTokenStore.getToken(context), text, image);
	}
}
