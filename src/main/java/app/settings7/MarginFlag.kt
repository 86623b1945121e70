/*
 * Yes/no flag; No precedes Yes.
 */
package app.settings7

enum class MarginFlag {
    No, Yes
}
