/*
 * Yes/no flag with two constants in No-then-Yes order.
 */
package app.settings7

enum class FadeFlag {
    No, Yes
}
