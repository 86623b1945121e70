/*
 * Two-state flag; No sorts before Yes.
 */
package app.settings7

enum class InvertFlag {
    No, Yes
}
