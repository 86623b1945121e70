/*
 * Yes/no toggle in which No sorts before Yes.
 */
package app.settings7

enum class GuideLampToggle {
    No, Yes
}
