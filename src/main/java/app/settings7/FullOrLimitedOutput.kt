/*
 * No, Full and Limited in declaration order, with no fields.
 */
package app.settings7

enum class FullOrLimitedOutput {
    No, Full, Limited
}
