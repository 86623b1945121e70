/*
 * Yes/no value whose declaration order gives No ordinal 0 and Yes ordinal 1.
 */
package app.settings7

enum class AccentFlag {
    No, Yes
}
