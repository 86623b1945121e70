/*
 * Binary flag with No declared first.
 */
package app.settings7

enum class ContrastFlag {
    No, Yes
}
