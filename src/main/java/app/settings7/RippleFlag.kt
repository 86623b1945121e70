/*
 * Binary flag with two entries and no fields.
 */
package app.settings7

enum class RippleFlag {
    No, Yes
}
