/*
 * Binary support enum; No compares lower than Yes.
 */
package app.settings7

enum class PedalPartOnOffRotarySupport {
    No, Yes
}
