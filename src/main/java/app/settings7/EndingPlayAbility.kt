/*
 * Binary ability enum declared with No first.
 */
package app.settings7

enum class EndingPlayAbility {
    No, Yes
}
