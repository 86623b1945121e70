/*
 * Plain yes/no enum; No is first, so values()[0] is No.
 */
package app.settings7

enum class ArpToggle {
    No, Yes
}
