/*
 * Binary flag, ordinals zero for No and one for Yes.
 */
package app.settings7

enum class DebugFlag {
    No, Yes
}
