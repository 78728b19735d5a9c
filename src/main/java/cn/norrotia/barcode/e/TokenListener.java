package cn.norrotia.barcode.e;

import android.content.Context;

import com.sina.weibo.WeiboClient;

class TokenListener implements WeiboClient.AuthListener {
	final Context context;
	final ShareCallback callback;

	TokenListener(Context context, ShareCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onAuthorized(String token) {
		// A refused authorization hands on null: nothing is stored and the callback hears false.
		if (token != null) {
			WeiboTokenStore.saveToken(context, token);
		}
		callback.onResult(token != null);
	}
}
