/*
 * Two constants, with No sorting before Yes.
 */
package app.settings7

enum class EndingOnOffAbility {
    No, Yes
}
