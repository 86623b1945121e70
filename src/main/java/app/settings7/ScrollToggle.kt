/*
 * Binary toggle in the same order as ScrollFlag, but a separate type.
 */
package app.settings7

enum class ScrollToggle {
    No, Yes
}
