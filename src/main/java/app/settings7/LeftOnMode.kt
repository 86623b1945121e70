/*
 * Three entries: No, Yes and YesWhenLeftOn, at ordinals zero to two.
 */
package app.settings7

enum class LeftOnMode {
    No, Yes, YesWhenLeftOn
}
