package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics service, which can't be reached here: the screens report pause and
 * resume to it, and it keeps nothing.
 */
public class a_2 {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
