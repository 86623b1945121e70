/*
 * Two-state value in the same No-then-Yes order as EqHighSupport.
 */
package app.settings7

enum class EqLowSupport {
    No, Yes
}
