/*
 * Binary flag; No sorts before Yes.
 */
package app.settings7

enum class LatchFlag {
    No, Yes
}
