/*
 * Two-state flag whose values() lists No first.
 */
package app.settings7

enum class ScrollFlag {
    No, Yes
}
