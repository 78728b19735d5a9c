/*
 * Kinds of scanned content; t_history stores them by ordinal, so their order matters.
 */
package cn.norrotia.barcode.model;

public enum BarcodeType {
	TYPE_TEXT, TYPE_URL
}
