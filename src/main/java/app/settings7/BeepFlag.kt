/*
 * Yes/no enum with no fields; No is declared first.
 */
package app.settings7

enum class BeepFlag {
    No, Yes
}
