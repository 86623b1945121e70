/*
 * Two-state support value; No precedes Yes.
 */
package app.settings7

enum class LidPositionSupport {
    No, Yes
}
