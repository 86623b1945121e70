/*
 * Two-state support value in which No sorts before Yes.
 */
package app.settings7

enum class RelativeTempoDisplaySupport {
    No, Yes
}
