/*
 * No first, then OffAndType1To2 and OffAndType1To3, at ordinals 1 and 2.
 */
package app.settings7

enum class Type1ConversionMode {
    No, OffAndType1To2, OffAndType1To3
}
