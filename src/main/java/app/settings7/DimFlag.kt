/*
 * Yes/no flag whose values() array begins with No.
 */
package app.settings7

enum class DimFlag {
    No, Yes
}
