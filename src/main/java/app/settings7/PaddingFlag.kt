/*
 * Binary flag with ordinals zero for No and one for Yes.
 */
package app.settings7

enum class PaddingFlag {
    No, Yes
}
