/*
 * Yes/no ability value; No is the first constant.
 */
package app.settings7

enum class IntroAbility {
    No, Yes
}
