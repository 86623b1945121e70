/*
 * Yes/no flag, ordinals zero for No and one for Yes.
 */
package app.settings7

enum class ChorusFlag {
    No, Yes
}
