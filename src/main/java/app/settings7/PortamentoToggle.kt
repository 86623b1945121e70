/*
 * Two-state toggle without fields, No first.
 */
package app.settings7

enum class PortamentoToggle {
    No, Yes
}
