/*
 * Two-state support enum; No sorts before Yes.
 */
package app.settings7

enum class LockSupport {
    No, Yes
}
