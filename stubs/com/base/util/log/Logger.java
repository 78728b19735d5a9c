package com.base.util.log;

import android.util.Log;

/**
 * Stand-in for the logging library: writes to android.util.Log.
 */
public class Logger {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
