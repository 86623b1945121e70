/*
 * Yes/no support value with ordinals zero for No and one for Yes.
 */
package app.settings7

enum class BrillianceUserMidSupport {
    No, Yes
}
