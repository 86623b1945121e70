/*
 * Yes/no flag with two constants and no fields.
 */
package app.settings7

enum class EmojiFlag {
    No, Yes
}
