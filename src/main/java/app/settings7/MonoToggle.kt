/*
 * Yes/no toggle in the same order as MonoFlag, but a separate type.
 */
package app.settings7

enum class MonoToggle {
    No, Yes
}
