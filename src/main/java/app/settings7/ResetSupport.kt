/*
 * Yes/no support value; No compares lower than Yes.
 */
package app.settings7

enum class ResetSupport {
    No, Yes
}
