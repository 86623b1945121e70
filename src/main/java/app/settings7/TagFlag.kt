/*
 * A yes-or-no value of its own type; No comes first.
 */
package app.settings7

enum class TagFlag {
    No, Yes
}
