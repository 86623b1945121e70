/*
 * Yes/no support value with ordinals zero and one.
 */
package app.settings7

enum class ScreenStateSupport {
    No, Yes
}
