/*
 * Finishes a share that had to authorize first, on behalf of the original callback.
 */
package cn.norrotia.barcode.e;

import android.graphics.Bitmap;

class PostAfterAuthorize implements ShareCallback {
	final ShareManager manager;
	final String text;
	final Bitmap image;
	final ShareCallback callback;

	PostAfterAuthorize(ShareManager manager, String text, Bitmap image, ShareCallback callback) {
		this.manager = manager;
		this.text = text;
		this.image = image;
		this.callback = callback;
	}

	@Override
	public void onResult(boolean authorized) {
		// The && short-circuits, so post runs only after authorization is granted; a refusal
		// reports false without posting.
		callback.onResult(authorized && manager.post(text, image));
	}
}
