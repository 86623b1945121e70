/*
 * Binary toggle whose values() lists No then Yes.
 */
package app.settings7

enum class BrightnessToggle {
    No, Yes
}
