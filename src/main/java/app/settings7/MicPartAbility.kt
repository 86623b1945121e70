/*
 * Yes/no ability value declared with No first.
 */
package app.settings7

enum class MicPartAbility {
    No, Yes
}
