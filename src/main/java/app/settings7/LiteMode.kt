/*
 * Three entries: No, Yes and Lite, at ordinals zero to two.
 */
package app.settings7

enum class LiteMode {
    No, Yes, Lite
}
