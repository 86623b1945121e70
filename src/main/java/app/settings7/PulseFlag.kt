/*
 * Two-state flag; No precedes Yes.
 */
package app.settings7

enum class PulseFlag {
    No, Yes
}
