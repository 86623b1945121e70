/*
 * Yes/no flag declared with No first.
 */
package app.settings7

enum class RepeatFlag {
    No, Yes
}
