/*
 * Declares a public class with no fields or methods.
 */
package cn.norrotia.barcode.db;

public class SchemaConstants {
}
