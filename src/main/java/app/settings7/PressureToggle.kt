/*
 * Binary toggle; values() lists No first.
 */
package app.settings7

enum class PressureToggle {
    No, Yes
}
