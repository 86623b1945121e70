/*
 * Binary ability value whose values() begins with No.
 */
package app.settings7

enum class IntroPlayAbility {
    No, Yes
}
