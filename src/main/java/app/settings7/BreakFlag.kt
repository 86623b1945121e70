/*
 * Two entries only, so values() has two elements, beginning with No.
 */
package app.settings7

enum class BreakFlag {
    No, Yes
}
