package cn.norrotia.barcode.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on/off switch of the binding screen.
 */
public class Switch extends android.widget.Switch {

	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
