/*
 * Binary flag enum with two entries and no fields.
 */
package app.settings7

enum class IndentFlag {
    No, Yes
}
