/*
 * Binary support value, No then Yes.
 */
package app.settings7

enum class KeyLampSupport {
    No, Yes
}
