/*
 * Yes/no ability value; values() starts with No.
 */
package app.settings7

enum class EndingAbility {
    No, Yes
}
