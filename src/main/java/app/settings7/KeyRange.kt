/*
 * Same three entries as KeyCountMode, No, Key73 and Key88, as a separate type.
 */
package app.settings7

enum class KeyRange {
    No, Key73, Key88
}
