/*
 * Yes/no flag with No at ordinal zero.
 */
package app.settings7

enum class EchoFlag {
    No, Yes
}
