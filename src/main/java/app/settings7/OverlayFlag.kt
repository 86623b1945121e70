/*
 * Two-state flag without fields, No first.
 */
package app.settings7

enum class OverlayFlag {
    No, Yes
}
