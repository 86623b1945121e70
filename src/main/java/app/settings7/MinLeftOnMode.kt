/*
 * No, Min0WhenLeftOn and Min1, at ordinals zero to two.
 */
package app.settings7

enum class MinLeftOnMode {
    No, Min0WhenLeftOn, Min1
}
