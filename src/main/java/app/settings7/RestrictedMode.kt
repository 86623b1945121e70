/*
 * Three entries: No, Yes and Restricted, at ordinals zero to two.
 */
package app.settings7

enum class RestrictedMode {
    No, Yes, Restricted
}
