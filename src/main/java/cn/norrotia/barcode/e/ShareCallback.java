/*
 * Receives the boolean outcome of an authorize or share attempt.
 */
package cn.norrotia.barcode.e;

public interface ShareCallback {
	public void onResult(boolean result);
}
