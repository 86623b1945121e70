/*
 * Binary toggle, No then Yes, with no properties.
 */
package app.settings7

enum class DualToggle {
    No, Yes
}
