/*
 * Two constants, No and Yes, with ordinals zero and one.
 */
package app.settings7

enum class BassPlayAbility {
    No, Yes
}
