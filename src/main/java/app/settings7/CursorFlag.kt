/*
 * Two-state flag with No sorting before Yes.
 */
package app.settings7

enum class CursorFlag {
    No, Yes
}
