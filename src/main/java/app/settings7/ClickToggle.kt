/*
 * Binary enum; values() has two elements, No first.
 */
package app.settings7

enum class ClickToggle {
    No, Yes
}
