/*
 * A lookup table indexed by BarcodeType ordinal, filled once when the class loads.
 */
package cn.norrotia.barcode.ui;

import cn.norrotia.barcode.model.BarcodeType;

// Maps each barcode type's ordinal to its switch case index.
class ContentTypeSwitchMap {
	static final int[] $SwitchMap$cn$rball$barcode$model$BarcodeType = new int[BarcodeType.values().length];

	static {
		// TYPE_TEXT maps to 1 and TYPE_URL to 2, and every other type stays 0. A NoSuchFieldError
		// is swallowed so loading continues.
		try {
			$SwitchMap$cn$rball$barcode$model$BarcodeType[BarcodeType.TYPE_TEXT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$cn$rball$barcode$model$BarcodeType[BarcodeType.TYPE_URL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
