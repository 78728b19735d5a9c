/*
 * Reports a share outcome as a short toast, with one text for success and another for failure.
 */
package cn.norrotia.barcode.d;

import android.content.Context;
import android.widget.Toast;

import cn.norrotia.barcode.e.ShareCallback;

public class ShareResultToast implements ShareCallback {
	final Context context;

	public ShareResultToast(Context context) {
		this.context = context;
	}

	@Override
	public void onResult(boolean result) {
		Toast.makeText(context, result ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
	}
}
