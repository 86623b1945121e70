/*
 * Binary enum with No at ordinal zero and Yes at one.
 */
package app.settings7

enum class AutoFlag {
    No, Yes
}
