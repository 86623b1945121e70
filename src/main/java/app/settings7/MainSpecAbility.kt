/*
 * Binary ability enum declared No, then Yes.
 */
package app.settings7

enum class MainSpecAbility {
    No, Yes
}
