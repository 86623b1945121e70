/*
 * Yes/no value with No at ordinal 0 and Yes at ordinal 1.
 */
package app.settings7

enum class AuxOutVolumeFixAbility {
    No, Yes
}
