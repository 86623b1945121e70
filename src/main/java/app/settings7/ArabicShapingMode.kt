/*
 * Three entries: No, Yes and WithoutArabic, at ordinals zero, one and two.
 */
package app.settings7

enum class ArabicShapingMode {
    No, Yes, WithoutArabic
}
