/*
 * Yes/no flag without fields; No precedes Yes.
 */
package app.settings7

enum class ShineFlag {
    No, Yes
}
