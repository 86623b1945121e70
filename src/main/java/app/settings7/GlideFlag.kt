/*
 * Two-state flag in which No sorts before Yes.
 */
package app.settings7

enum class GlideFlag {
    No, Yes
}
