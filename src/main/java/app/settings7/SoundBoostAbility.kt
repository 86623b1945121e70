/*
 * Two-state ability enum without fields, No first.
 */
package app.settings7

enum class SoundBoostAbility {
    No, Yes
}
